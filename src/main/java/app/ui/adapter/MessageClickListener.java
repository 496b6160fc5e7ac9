/*
 * Handles a tap on a message row. It resolves the Ticket at the holder's position, marks it read
 * in the database, clears isAvailable on the matching entry of the messages list and redraws that
 * row, then opens the target chosen by the ticket's category.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import io.zenderen.zenderen.database.PushSettingDao;
import app.ui.listeners.NavigationManager;
import config.AppConstants;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.models.Ticket;
import java.util.ArrayList;
import java.util.List;








public class MessageClickListener implements View.OnClickListener {
    public final ArrayList items;
    public final AppDatabase database;
    public final List messages;
    public final ThumbnailViewHolder holder;
    public final Context context;
    public final MixedItemAdapter adapter;
    public MessageClickListener(ThumbnailViewHolder holder, ArrayList items, AppDatabase database, List messages, MixedItemAdapter adapter, Context context) {
        this.holder = holder; this.items = items; this.database = database; this.messages = messages; this.adapter = adapter; this.context = context;
    }

    @Override
    public void onClick(View view) {
        // -1 means the row is no longer bound, so the tap is ignored before any read marking.
        final int index = holder.getAdapterPosition();
        if (index == -1) {
            return;
        }
        final Ticket ticket = (Ticket) items.get(index);
        // read check
        final PushSettingDao ticketDao = database.pushSettingDao();
        // The read flag is stored by ticketId before navigation, so it is set even when the
        // category matches no case below.
        ticketDao.markRead(ticket.ticketId);
        for (final Object obj : messages) {
            // Only the first message with the same ticketId is updated; the row redrawn is the
            // tapped position in items.
            if (((Ticket)obj).ticketId == ticket.ticketId) {
                ((Ticket) obj).isAvailable = false;
                adapter.notifyItemChanged(index);
                break;
            }
        }
        Bundle b = new Bundle();
        // NOTICE and LINK open the web view, INQUIRY opens the inquiry screen, CARD asks
        // MainActivity to open a card, GALLERY starts GalleryActivity; any other category only
        // marks the ticket read.
        switch (ticket.category) {
            case "NOTICE":
                // The notice number comes from ticket.price and the language from AppConstants.
                b.putString("url", AppConstants.baseUrl + "customer/notice/detail?app=THEBLACKLABEL&os=a&version=1.1.8&lang=" + AppConstants.language + "&notice_no=" + ticket.price);
                NavigationManager.getInstance().navigate(R.id.nav_web_view, b);
                break;
            case "INQUIRY":
                b.putInt("master_no", ticket.price);
                b.putInt("category_no", 0);
                NavigationManager.getInstance().navigate(R.id.nav_customer_inquiry, b);
                break;
            case "LINK":
                b.putString("url", ticket.description);
                NavigationManager.getInstance().navigate(R.id.nav_web_view, b);
                break;
            case "CARD":
                ((MainActivity)context).openCard(ticket.price, ticket.status);
                break;
            case "GALLERY":
                Intent intent = new Intent(context, GalleryActivity.class);
                intent.putExtra("album_no", ticket.price);
                context.startActivity(intent);
        }
    }
}
