package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import databinding.ThumbnailBinding;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.models.Ticket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import app.ui.adapter.MultiClickListener;
import app.listener.ShopSearchResultHandler;






/**
 * One adapter class serving two list kinds, chosen by the constructor used: mode 0 shows tickets
 * with a read state and an elapsed-time label, mode 1 shows shop search entries. The fields are
 * typed loosely so both modes can share them.
 */
public final class MixedItemAdapter extends d2.D_2 {
    public final int mode;
    public final ArrayList items;
    public final Object source;

    /**
     * Mode 0 constructor. The first list holds the tickets to display and the second is the read
     * list checked against each ticket when it is bound.
     */
    public MixedItemAdapter(ArrayList arrayList, List list) {
        this.mode = 0;
        this.items = arrayList;
        this.source = list;
    }

    @Override // d2.D_2
    public final int d() {
        // In mode 0 a null ticket list counts as empty. Mode 1 always builds its own list in its
        // constructor, so it needs no null check.
        switch (this.mode) {
            case 0:
                ArrayList arrayList = this.items;
                return arrayList != null ? arrayList.size() : 0;
            default:
                return this.items.size();
        }
    }

    @Override // d2.D_2
    public final void n(d2.e0_2 viewHolder, int position) {
        switch (this.mode) {
            case 0: {
                // The ticket is looked up through the holder's own position and list rather than
                // the position argument, so both must refer to the same list the count was taken
                // from.
                ThumbnailViewHolder holder = (ThumbnailViewHolder) viewHolder;
                int adapterPosition = holder.c();
                Ticket ticket = (Ticket) holder.items.get(adapterPosition);
                // 1 when the ticket is in the read list and no entry with its id is still unread
                int readFlag;
                readCheck:
                {
                    // List containment comes first, so a ticket that is absent from the read list
                    // stays unread without scanning. If any read-list entry with the same id has
                    // read false, the loop breaks to the unread case. Only a full scan with no
                    // such entry sets the flag to 1.
                    if (holder.readItems.contains(ticket)) {
                        int index = 0;
                        while (true) {
                            if (index >= holder.readItems.size()) {
                                readFlag = 1;
                                break readCheck;
                            }
                            if (((Ticket) holder.readItems.get(index)).id == ticket.id
                                    && !((Ticket) holder.readItems.get(index)).read) {
                                break;
                            }
                            index++;
                        }
                    }
                    readFlag = 0;
                }
                holder.binding.titleText.setText(ticket.title);
                // The read state picks both the colour and the typeface, so the two resources must
                // be changed together.
                holder.binding.titleText.setTextColor(holder.context.getColor(readFlag != 0 ? 2131099833 : 2131099807));
                holder.binding.titleText.setTypeface(I.k.a(holder.context, readFlag != 0 ? 2131296258 : 2131296259));
                String type = ticket.type;
                int typeIndex;
                // Switching on a String throws NullPointerException when the ticket type is null.
                // Any type not listed here falls through to -1 and gets the default icon.
                switch (type) {
                    case "INQUIRY":
                        typeIndex = 2;
                        break;
                    case "CARD":
                        typeIndex = 1;
                        break;
                    case "LINK":
                        typeIndex = 3;
                        break;
                    case "GALLERY":
                        typeIndex = 0;
                        break;
                    default:
                        typeIndex = -1;
                        break;
                }
                // 55 is the icon size used for every media icon except audio, which overrides it
                // to 87.
                int iconSize = 55;
                if (typeIndex != 0) {
                    if (typeIndex != 1) {
                        if (typeIndex != 2) {
                            holder.showIcon(2131231579);
                        } else {
                            holder.showIcon(2131231578);
                        }
                    } else {
                        int mediaKind = -1;
                        // The media type is upper-cased with Locale.ROOT so the match does not
                        // depend on the device language. A null media type throws
                        // NullPointerException here.
                        String mediaType = ticket.mediaType.toUpperCase(Locale.ROOT);
                        switch (mediaType) {
                            case "YOUTUBE":
                                mediaKind = 0;
                                break;
                            case "DVD":
                                mediaKind = 1;
                                break;
                            case "AUDIO":
                                mediaKind = 2;
                                break;
                            default:
                                break;
                        }
                        int iconRes;
                        switch (mediaKind) {
                            case 0:
                                iconRes = 2131231480;
                                break;
                            case 1:
                                iconRes = 2131231479;
                                break;
                            case 2:
                                iconSize = 87;
                                iconRes = 2131231476;
                                break;
                            default:
                                iconRes = 0;
                                iconSize = 0;
                                break;
                        }
                        // A CARD ticket whose media type is not one of the three known kinds ends
                        // up with icon 0. It falls back to the same plain icon used for unknown
                        // ticket types.
                        if (iconRes != 0) {
                            String detail = ticket.detail;
                            holder.showMediaIcon(iconRes, iconSize, ticket.caption, detail);
                        } else {
                            holder.showIcon(2131231579);
                        }
                    }
                } else {
                    String detail = ticket.detail;
                    holder.showMediaIcon(2131231477, 55, ticket.caption, detail);
                }
                // Parse the creation time and show how long ago it was
                Y8.b_2 formatter = Y8.a_2.a("yyyy-MM-dd HH:mm:ss");
                String createdAt = ticket.createdAt;
                Y8.x_2 parser = formatter.b;
                // The formatter must be able to parse; a print-only formatter fails here before
                // any ticket text is read.
                if (parser == null) {
                    throw new UnsupportedOperationException("Parsing not supported");
                }
                J2.f_2 chronology = formatter.b(null);
                Y8.s_2 bucket = new Y8.s_2(chronology);
                // A negative result marks a parse failure, with the failing index encoded as its
                // bitwise complement. A non-negative result shorter than the input means text was
                // left over, and that is also treated as an error below.
                int parsedLength = parser.d(bucket, createdAt, 0);
                if (parsedLength >= 0) {
                    if (parsedLength >= createdAt.length()) {
                        long millis = bucket.b(createdAt);
                        U8.g_2 parsedZone = bucket.d;
                        // If the parsed text carried a zone, that zone replaces the default in the
                        // chronology used for the created time.
                        J2.f_2 parsedChronology = parsedZone != null ? chronology.a0(parsedZone) : chronology;
                        U8.a_2 created = new U8.a_2(millis, parsedChronology);
                        U8.q_2 formatterZone = formatter.d;
                        if (formatterZone != null) {
                            J2.f_2 zonedChronology = created.v.a0(formatterZone);
                            AtomicReference timeSource = U8.d_2.a;
                            if (zonedChronology == null) {
                                zonedChronology = W8.m_2.s0();
                            }
                            if (zonedChronology != created.v) {
                                long instant = created.t;
                                created = new U8.a_2(instant, zonedChronology);
                            }
                        }
                        AtomicReference timeSource = U8.d_2.a;
                        long currentTimeMillis = System.currentTimeMillis();
                        W8.m_2 isoChronology = W8.m_2.s0();
                        U8.a_2 now = new U8.a_2(currentTimeMillis, isoChronology);
                        AtomicReference nowTimeSource = U8.d_2.a;
                        long nowMillis = now.b();
                        // A creation time later than the current time leaves the date text
                        // unchanged, so a recycled row can keep the previous ticket's label.
                        if (created.t <= nowMillis) {
                            U8.r_2 zeroYears = U8.r_2.v;
                            int yearCount = V8.d_2.a(created, now, U8.j.z);
                            V8.d_2 years;
                            // The integer extremes and the smallest counts map to shared constant
                            // instances, and any other count gets a new object. The value read
                            // back through t is the same either way.
                            if (yearCount != Integer.MIN_VALUE) {
                                if (yearCount != Integer.MAX_VALUE) {
                                    if (yearCount != 0) {
                                        if (yearCount != 1) {
                                            if (yearCount != 2) {
                                                if (yearCount != 3) {
                                                    years = new U8.r_2(yearCount);
                                                } else {
                                                    years = U8.r_2.y;
                                                }
                                            } else {
                                                years = U8.r_2.x;
                                            }
                                        } else {
                                            years = U8.r_2.w;
                                        }
                                    } else {
                                        years = U8.r_2.v;
                                    }
                                } else {
                                    years = U8.r_2.z;
                                }
                            } else {
                                years = U8.r_2.A;
                            }
                            U8.o_2 zeroMonths = U8.o_2.v;
                            int monthCount = V8.d_2.a(created, now, U8.j.A);
                            V8.d_2 months;
                            if (monthCount != Integer.MIN_VALUE) {
                                if (monthCount != Integer.MAX_VALUE) {
                                    switch (monthCount) {
                                        case 0:
                                            months = U8.o_2.v;
                                            break;
                                        case 1:
                                            months = U8.o_2.w;
                                            break;
                                        case 2:
                                            months = U8.o_2.x;
                                            break;
                                        case 3:
                                            months = U8.o_2.y;
                                            break;
                                        case 4:
                                            months = U8.o_2.z;
                                            break;
                                        case 5:
                                            months = U8.o_2.A;
                                            break;
                                        case 6:
                                            months = U8.o_2.B;
                                            break;
                                        case 7:
                                            months = U8.o_2.C;
                                            break;
                                        case 8:
                                            months = U8.o_2.D;
                                            break;
                                        case 9:
                                            months = U8.o_2.E;
                                            break;
                                        case 10:
                                            months = U8.o_2.F;
                                            break;
                                        case 11:
                                            months = U8.o_2.G;
                                            break;
                                        case 12:
                                            months = U8.o_2.H;
                                            break;
                                        default:
                                            months = new U8.o_2(monthCount);
                                            break;
                                    }
                                } else {
                                    months = U8.o_2.I;
                                }
                            } else {
                                months = U8.o_2.J;
                            }
                            U8.h_2 zeroDays = U8.h_2.v;
                            int dayCount = V8.d_2.a(created, now, U8.j.C);
                            V8.d_2 days;
                            if (dayCount != Integer.MIN_VALUE) {
                                if (dayCount != Integer.MAX_VALUE) {
                                    switch (dayCount) {
                                        case 0:
                                            days = U8.h_2.v;
                                            break;
                                        case 1:
                                            days = U8.h_2.w;
                                            break;
                                        case 2:
                                            days = U8.h_2.x;
                                            break;
                                        case 3:
                                            days = U8.h_2.y;
                                            break;
                                        case 4:
                                            days = U8.h_2.z;
                                            break;
                                        case 5:
                                            days = U8.h_2.A;
                                            break;
                                        case 6:
                                            days = U8.h_2.B;
                                            break;
                                        case 7:
                                            days = U8.h_2.C;
                                            break;
                                        default:
                                            days = new U8.h_2(dayCount);
                                            break;
                                    }
                                } else {
                                    days = U8.h_2.D;
                                }
                            } else {
                                days = U8.h_2.E;
                            }
                            U8.k zeroHours = U8.k.v;
                            int hourCount = V8.d_2.a(created, now, U8.j.E);
                            V8.d_2 hours;
                            if (hourCount != Integer.MIN_VALUE) {
                                if (hourCount != Integer.MAX_VALUE) {
                                    switch (hourCount) {
                                        case 0:
                                            hours = U8.k.v;
                                            break;
                                        case 1:
                                            hours = U8.k.w;
                                            break;
                                        case 2:
                                            hours = U8.k.x;
                                            break;
                                        case 3:
                                            hours = U8.k.y;
                                            break;
                                        case 4:
                                            hours = U8.k.z;
                                            break;
                                        case 5:
                                            hours = U8.k.A;
                                            break;
                                        case 6:
                                            hours = U8.k.B;
                                            break;
                                        case 7:
                                            hours = U8.k.C;
                                            break;
                                        case 8:
                                            hours = U8.k.D;
                                            break;
                                        default:
                                            hours = new U8.k(hourCount);
                                            break;
                                    }
                                } else {
                                    hours = U8.k.E;
                                }
                            } else {
                                hours = U8.k.F;
                            }
                            U8.n_2 zeroMinutes = U8.n_2.v;
                            int minuteCount = V8.d_2.a(created, now, U8.j.F);
                            V8.d_2 minutes;
                            if (minuteCount != Integer.MIN_VALUE) {
                                if (minuteCount != Integer.MAX_VALUE) {
                                    if (minuteCount != 0) {
                                        if (minuteCount != 1) {
                                            if (minuteCount != 2) {
                                                if (minuteCount != 3) {
                                                    minutes = new U8.n_2(minuteCount);
                                                } else {
                                                    minutes = U8.n_2.y;
                                                }
                                            } else {
                                                minutes = U8.n_2.x;
                                            }
                                        } else {
                                            minutes = U8.n_2.w;
                                        }
                                    } else {
                                        minutes = U8.n_2.v;
                                    }
                                } else {
                                    minutes = U8.n_2.z;
                                }
                            } else {
                                minutes = U8.n_2.A;
                            }
                            // The largest unit that has reached at least 1 wins. For example, 3
                            // days 5 hours gives days.t = 3 and months.t = 0, so the label is 3
                            // followed by the days suffix. Anything under one minute uses a fixed
                            // string with no number.
                            String elapsed = minutes.t < 1 ? holder.context.getResources().getString(2132018069)
                                    : hours.t < 1 ? minutes.t + holder.context.getResources().getString(2132018067)
                                    : days.t < 1 ? hours.t + holder.context.getResources().getString(2132018066)
                                    : months.t < 1 ? days.t + holder.context.getResources().getString(2132018065)
                                    : years.t < 1 ? months.t + holder.context.getResources().getString(2132018068)
                                    : years.t + holder.context.getResources().getString(2132018070);
                            holder.binding.dateText.setText(elapsed);
                        }
                        return;
                    }
                } else {
                    // The complement turns the parser's encoded failure back into the character
                    // index where parsing stopped, for the error message.
                    parsedLength ^= 0xffffffff;
                }
                // Reached when parsing failed or text was left over after a successful parse. A
                // malformed createdAt therefore throws out of binding rather than showing a blank
                // label.
                String message = Y8.u_2.c(parsedLength, createdAt);
                throw new IllegalArgumentException(message);
            }
            default:
                TextItemHolder holder = (TextItemHolder) viewHolder;
                // Unlike mode 0, this branch uses the position argument directly against the
                // adapter's own list.
                ShopSearchItem item = (ShopSearchItem) this.items.get(position);
                holder.subtitleView.setText(item.text);
                holder.titleView.setText(item.detail);
                // The detail text and the divider are shown or hidden together, following the same
                // flag.
                holder.titleView.setVisibility(item.showDetail ? View.VISIBLE : View.GONE);
                holder.dividerView.setVisibility(item.showDetail ? View.VISIBLE : View.GONE);
                // A new listener is created on every bind, so it always refers to the item
                // currently shown in this row.
                holder.t.setOnClickListener(new MultiClickListener(8, this, item));
                return;
        }
    }

    @Override // d2.D_2
    public final d2.e0_2 o(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                Context context = viewGroup.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                ThumbnailBinding binding = (ThumbnailBinding) Z.d_2.b(inflater, 2131558592, viewGroup, false);
                // Every holder shares the adapter's ticket list and read list, so changes to those
                // lists are seen at the next bind.
                return new ThumbnailViewHolder(binding.y, context, this.items, (List) this.source, binding, AppDatabase.getInstance(context), this);
            default:
                return new TextItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558609, viewGroup, false));
        }
    }

    /**
     * Mode 1 constructor. It starts with an empty list, and the handler stored as source is passed
     * to each row's click listener.
     */
    public MixedItemAdapter(ShopSearchResultHandler shopSearchResultHandler) {
        this.mode = 1;
        this.items = new ArrayList();
        this.source = shopSearchResultHandler;
    }
}
