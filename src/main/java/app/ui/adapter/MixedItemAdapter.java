/*
 * Binds one of two row kinds to a RecyclerView, and which kind is fixed by the constructor that
 * ran. Mode 0 shows ticket rows with a read state, a category icon or thumbnail and an
 * elapsed-time label; mode 1 shows text search results with a click listener. The mode field
 * steers getItemCount, onCreateViewHolder and onBindViewHolder through the same switch, and
 * because it is final, a holder created in one mode is always bound in that mode. In mode 0 the
 * ticket list and the second list are handed to every ThumbnailViewHolder, which reads them again
 * at bind time. In mode 1 the adapter owns its own item list and keeps the handler in source.
 */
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
import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Years;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeParser;
import org.joda.time.format.DateTimeParserBucket;
import app.listener.ActionClickListener;
import app.ui.adapter.MultiClickListener;
import app.listener.ShopSearchResultHandler;






public final class MixedItemAdapter extends RecyclerView.Adapter {
    /**
     * 0 for the list constructor and 1 for the handler constructor.
     */
    public final int mode;
    /**
     * Tickets in mode 0, where it may be null; ShopSearchItem entries in mode 1, where it starts
     * empty.
     */
    public final ArrayList items;
    /**
     * A List of tickets in mode 0, which is passed to holders and checked for read state; the
     * ShopSearchResultHandler in mode 1. Its type depends on mode, so every cast of it must follow
     * the mode.
     */
    public final Object source;

    /**
     * Mode 0 constructor; a null arrayList is allowed, and getItemCount treats it as zero rows.
     */
    public MixedItemAdapter(ArrayList arrayList, List list) {
        this.mode = 0;
        this.items = arrayList;
        this.source = list;
    }

    @Override // d2.D_2
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = this.items;
                return arrayList != null ? arrayList.size() : 0;
            default:
                // Mode 1 needs no null check because its constructor always creates the list.
                return this.items.size();
        }
    }

    @Override // d2.D_2
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0: {
                // The ticket is read from the holder's own list at its adapter position, not at
                // the position argument.
                ThumbnailViewHolder holder = (ThumbnailViewHolder) viewHolder;
                int adapterPosition = holder.getAdapterPosition();
                Ticket ticket = (Ticket) holder.items.get(adapterPosition);
                // 1 when the ticket is in the read list and no entry with its id is still unread
                int readFlag;
                readCheck:
                {
                    // Membership is tested with contains, which uses equals. Every entry sharing
                    // the ticketId must then have isAvailable true, and the first one with false
                    // breaks out and falls through to readFlag = 0.
                    if (holder.list.contains(ticket)) {
                        int index = 0;
                        while (true) {
                            // Reaching the end with no blocking entry sets the flag to 1 and jumps
                            // past the reset below.
                            if (index >= holder.list.size()) {
                                readFlag = 1;
                                break readCheck;
                            }
                            if (((Ticket) holder.list.get(index)).ticketId == ticket.ticketId
                                    && !((Ticket) holder.list.get(index)).isAvailable) {
                                break;
                            }
                            index++;
                        }
                    }
                    // Reached when the ticket is absent from the list or a matching entry broke
                    // the loop.
                    readFlag = 0;
                }
                holder.binding.titleText.setText(ticket.title);
                // Colour and font both switch on readFlag, so a read row and an unread row each
                // get a matching pair.
                holder.binding.titleText.setTextColor(holder.context.getColor(readFlag != 0 ? 2131099833 : 2131099807));
                holder.binding.titleText.setTypeface(ResourcesCompat.getFont(holder.context, readFlag != 0 ? 2131296258 : 2131296259));
                String type = ticket.category;
                int typeIndex;
                // Switching on a null category throws NullPointerException, so every ticket needs
                // a category.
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
                // Default thumbnail size; only an AUDIO card changes it, and GALLERY always passes
                // 55 directly.
                int iconSize = 55;
                // LINK (3) and any unknown category (-1) end at the same icon as a CARD whose code
                // is not recognised.
                if (typeIndex != 0) {
                    if (typeIndex != 1) {
                        if (typeIndex != 2) {
                            holder.showIcon(2131231579);
                        } else {
                            holder.showIcon(2131231578);
                        }
                    } else {
                        int mediaKind = -1;
                        // Upper-casing with Locale.ROOT makes the match ignore case whatever the
                        // device locale, so "youtube" maps to 0; a null code throws.
                        String mediaType = ticket.code.toUpperCase(Locale.ROOT);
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
                                // AUDIO is the only media kind with the larger size, 87 instead of
                                // 55.
                                iconSize = 87;
                                iconRes = 2131231476;
                                break;
                            default:
                                // A zero resource marks an unrecognised code and routes the row to
                                // the fallback icon below.
                                iconRes = 0;
                                iconSize = 0;
                                break;
                        }
                        if (iconRes != 0) {
                            String detail = ticket.imageUrl;
                            holder.showThumbnail(iconRes, iconSize, ticket.stock, detail);
                        } else {
                            holder.showIcon(2131231579);
                        }
                    }
                } else {
                    String detail = ticket.imageUrl;
                    holder.showThumbnail(2131231477, 55, ticket.stock, detail);
                }
                // Parse the creation time and show how long ago it was
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                String createdAt = ticket.date;
                // These steps do what formatter.parseDateTime does, but they keep the parse
                // position, so a malformed date can be reported together with the text where
                // parsing stopped.
                DateTimeParser parser = formatter.getParser();
                if (parser == null) {
                    throw new UnsupportedOperationException("Parsing not supported");
                }
                Chronology chronology = DateTimeUtils.getChronology(formatter.getChronology());
                // The bucket starts at instant 0 and takes the formatter's chronology, locale,
                // pivot year and default year; the parsed fields then overwrite it.
                DateTimeParserBucket bucket = new DateTimeParserBucket(0L, chronology, formatter.getLocale(), formatter.getPivotYear(), formatter.getDefaultYear());
                // parseInto returns the index after the last parsed character, or the bitwise
                // complement of the failure position when parsing fails.
                int parsedLength = parser.parseInto(bucket, createdAt, 0);
                if (parsedLength >= 0) {
                    // A parse that succeeds but leaves trailing characters skips this block and
                    // reaches the exception with the leftover text; for example, " UTC" after the
                    // seconds is reported as " UTC".
                    if (parsedLength >= createdAt.length()) {
                        // Passing true makes computeMillis reject field values that are out of
                        // range, such as month 13, by throwing.
                        long millis = bucket.computeMillis(true, createdAt);
                        DateTimeZone parsedZone = bucket.getZone();
                        // If the bucket reports a zone, the chronology is switched to it before
                        // the DateTime is built.
                        Chronology parsedChronology = parsedZone != null ? chronology.withZone(parsedZone) : chronology;
                        DateTime created = new DateTime(millis, parsedChronology);
                        DateTimeZone formatterZone = formatter.getZone();
                        // Only a formatter that carries a zone re-expresses the instant, and the
                        // millisecond value stays the same.
                        if (formatterZone != null) {
                            Chronology zonedChronology = created.getChronology().withZone(formatterZone);
                            if (zonedChronology == null) {
                                zonedChronology = ISOChronology.getInstance();
                            }
                            if (zonedChronology != created.getChronology()) {
                                long instant = created.getMillis();
                                created = new DateTime(instant, zonedChronology);
                            }
                        }
                        // All five counts below are measured against this one instant, so they
                        // agree with each other.
                        long currentTimeMillis = System.currentTimeMillis();
                        ISOChronology isoChronology = ISOChronology.getInstance();
                        DateTime now = new DateTime(currentTimeMillis, isoChronology);
                        long nowMillis = now.getMillis();
                        // A creation time later than the current time leaves the date text
                        // empty, so a recycled row does not keep the previous ticket's label.
                        if (created.getMillis() <= nowMillis) {
                            // Each of the five chains gives the same value as Years.years,
                            // Months.months, Days.days, Hours.hours or Minutes.minutes with the
                            // count, so the later get calls return the raw count.
                            int yearCount = Years.yearsBetween(created, now).getYears();
                            Years years;
                            if (yearCount != Integer.MIN_VALUE) {
                                if (yearCount != Integer.MAX_VALUE) {
                                    if (yearCount != 0) {
                                        if (yearCount != 1) {
                                            if (yearCount != 2) {
                                                if (yearCount != 3) {
                                                    years = Years.years(yearCount);
                                                } else {
                                                    years = Years.THREE;
                                                }
                                            } else {
                                                years = Years.TWO;
                                            }
                                        } else {
                                            years = Years.ONE;
                                        }
                                    } else {
                                        years = Years.ZERO;
                                    }
                                } else {
                                    years = Years.MAX_VALUE;
                                }
                            } else {
                                years = Years.MIN_VALUE;
                            }
                            int monthCount = Months.monthsBetween(created, now).getMonths();
                            Months months;
                            if (monthCount != Integer.MIN_VALUE) {
                                if (monthCount != Integer.MAX_VALUE) {
                                    switch (monthCount) {
                                        case 0:
                                            months = Months.ZERO;
                                            break;
                                        case 1:
                                            months = Months.ONE;
                                            break;
                                        case 2:
                                            months = Months.TWO;
                                            break;
                                        case 3:
                                            months = Months.THREE;
                                            break;
                                        case 4:
                                            months = Months.FOUR;
                                            break;
                                        case 5:
                                            months = Months.FIVE;
                                            break;
                                        case 6:
                                            months = Months.SIX;
                                            break;
                                        case 7:
                                            months = Months.SEVEN;
                                            break;
                                        case 8:
                                            months = Months.EIGHT;
                                            break;
                                        case 9:
                                            months = Months.NINE;
                                            break;
                                        case 10:
                                            months = Months.TEN;
                                            break;
                                        case 11:
                                            months = Months.ELEVEN;
                                            break;
                                        case 12:
                                            months = Months.TWELVE;
                                            break;
                                        default:
                                            months = Months.months(monthCount);
                                            break;
                                    }
                                } else {
                                    months = Months.MAX_VALUE;
                                }
                            } else {
                                months = Months.MIN_VALUE;
                            }
                            int dayCount = Days.daysBetween(created, now).getDays();
                            Days days;
                            if (dayCount != Integer.MIN_VALUE) {
                                if (dayCount != Integer.MAX_VALUE) {
                                    switch (dayCount) {
                                        case 0:
                                            days = Days.ZERO;
                                            break;
                                        case 1:
                                            days = Days.ONE;
                                            break;
                                        case 2:
                                            days = Days.TWO;
                                            break;
                                        case 3:
                                            days = Days.THREE;
                                            break;
                                        case 4:
                                            days = Days.FOUR;
                                            break;
                                        case 5:
                                            days = Days.FIVE;
                                            break;
                                        case 6:
                                            days = Days.SIX;
                                            break;
                                        case 7:
                                            days = Days.SEVEN;
                                            break;
                                        default:
                                            days = Days.days(dayCount);
                                            break;
                                    }
                                } else {
                                    days = Days.MAX_VALUE;
                                }
                            } else {
                                days = Days.MIN_VALUE;
                            }
                            int hourCount = Hours.hoursBetween(created, now).getHours();
                            Hours hours;
                            if (hourCount != Integer.MIN_VALUE) {
                                if (hourCount != Integer.MAX_VALUE) {
                                    switch (hourCount) {
                                        case 0:
                                            hours = Hours.ZERO;
                                            break;
                                        case 1:
                                            hours = Hours.ONE;
                                            break;
                                        case 2:
                                            hours = Hours.TWO;
                                            break;
                                        case 3:
                                            hours = Hours.THREE;
                                            break;
                                        case 4:
                                            hours = Hours.FOUR;
                                            break;
                                        case 5:
                                            hours = Hours.FIVE;
                                            break;
                                        case 6:
                                            hours = Hours.SIX;
                                            break;
                                        case 7:
                                            hours = Hours.SEVEN;
                                            break;
                                        case 8:
                                            hours = Hours.EIGHT;
                                            break;
                                        default:
                                            hours = Hours.hours(hourCount);
                                            break;
                                    }
                                } else {
                                    hours = Hours.MAX_VALUE;
                                }
                            } else {
                                hours = Hours.MIN_VALUE;
                            }
                            int minuteCount = Minutes.minutesBetween(created, now).getMinutes();
                            Minutes minutes;
                            if (minuteCount != Integer.MIN_VALUE) {
                                if (minuteCount != Integer.MAX_VALUE) {
                                    if (minuteCount != 0) {
                                        if (minuteCount != 1) {
                                            if (minuteCount != 2) {
                                                if (minuteCount != 3) {
                                                    minutes = Minutes.minutes(minuteCount);
                                                } else {
                                                    minutes = Minutes.THREE;
                                                }
                                            } else {
                                                minutes = Minutes.TWO;
                                            }
                                        } else {
                                            minutes = Minutes.ONE;
                                        }
                                    } else {
                                        minutes = Minutes.ZERO;
                                    }
                                } else {
                                    minutes = Minutes.MAX_VALUE;
                                }
                            } else {
                                minutes = Minutes.MIN_VALUE;
                            }
                            // The first unit that is below one picks the label. For 90 minutes
                            // ago, minutes is 90 and hours is 1 but days is 0, so the text is "1"
                            // plus the hours suffix. Under one minute shows a fixed string with no
                            // number.
                            String elapsed = minutes.getMinutes() < 1 ? holder.context.getResources().getString(2132018069)
                                    : hours.getHours() < 1 ? minutes.getMinutes() + holder.context.getResources().getString(2132018067)
                                    : days.getDays() < 1 ? hours.getHours() + holder.context.getResources().getString(2132018066)
                                    : months.getMonths() < 1 ? days.getDays() + holder.context.getResources().getString(2132018065)
                                    : years.getYears() < 1 ? months.getMonths() + holder.context.getResources().getString(2132018068)
                                    : years.getYears() + holder.context.getResources().getString(2132018070);
                            holder.binding.dateText.setText(elapsed);
                        } else {
                            holder.binding.dateText.setText("");
                        }
                        // Returning here skips the exception below, which is reached only by the
                        // two failure paths.
                        return;
                    }
                } else {
                    // Complementing a negative result recovers the failure index; for example, -11
                    // becomes 10, the first character that did not parse.
                    parsedLength ^= 0xffffffff;
                }
                // Both failure paths throw IllegalArgumentException, so one bad date stops the
                // bind of its row.
                String message = "Invalid format: \"" + createdAt + "\" is malformed at \"" + createdAt.substring(parsedLength) + "\"";
                throw new IllegalArgumentException(message);
            }
            default:
                TextItemHolder holder = (TextItemHolder) viewHolder;
                // Mode 1 uses the position argument directly, unlike mode 0.
                ShopSearchItem item = (ShopSearchItem) this.items.get(position);
                holder.subtitleView.setText(item.text);
                holder.titleView.setText(item.detail);
                // Title and divider share one visibility, so the divider shows only together with
                // the detail.
                holder.titleView.setVisibility(item.showDetail ? View.VISIBLE : View.GONE);
                holder.dividerView.setVisibility(item.showDetail ? View.VISIBLE : View.GONE);
                // A new listener is built on every bind and captures this item, so a recycled row
                // does not keep the previous row's item.
                holder.itemView.setOnClickListener(new ActionClickListener(8, this, item));
                return;
        }
    }

    @Override // d2.D_2
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is unused; the holder class depends only on mode, which matches the casts in
        // onBindViewHolder.
        switch (this.mode) {
            case 0:
                Context context = viewGroup.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                ThumbnailBinding binding = (ThumbnailBinding) DataBindingUtil.inflate(inflater, 2131558592, viewGroup, false);
                // source is cast to List here, which is valid only because mode 0 comes from the
                // list constructor.
                return new ThumbnailViewHolder(binding.getRoot(), context, this.items, (List) this.source, binding, AppDatabase.getInstance(context), this);
            default:
                return new TextItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558609, viewGroup, false));
        }
    }

    /**
     * Mode 1 constructor; it starts with an empty list for callers to fill and stores the handler
     * as source.
     */
    public MixedItemAdapter(ShopSearchResultHandler shopSearchResultHandler) {
        this.mode = 1;
        this.items = new ArrayList();
        this.source = shopSearchResultHandler;
    }
}
