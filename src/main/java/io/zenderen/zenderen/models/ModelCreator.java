/*
 * Builds model objects back from a Parcel, one switch branch per model, with kinds 18 to 23
 * standing for Channel, ContentItem, ImageInfo, Product, OrderDetail and Notice. createFromParcel
 * fills a fresh model field by field. newArray gives an array typed for the same model. The kind
 * is fixed at construction, so one instance always yields one model type.
 */
package io.zenderen.zenderen.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.ImageInfo;
import io.zenderen.zenderen.models.Notice;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.Product;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Parcelable.Creator shared by the parcelable models; kind picks the model. Each branch reads the
 * values in exactly the order that model's writeToParcel writes them.
 */
public final class ModelCreator implements Parcelable.Creator {
    /**
     * Chooses the branch in both methods. Any value other than 18 to 23 makes each method throw
     * IllegalStateException.
     */
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads fields positionally, since a Parcel holds no names: one read too many or too few
     * shifts every later field. Each branch creates a new object through the model's no-argument
     * constructor and leaves fields it does not read at their defaults.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 18: {
                Channel channel = new Channel();
                // The type code comes first as an int, then eight strings in a fixed order.
                channel.type = parcel.readInt();
                channel.title = parcel.readString();
                channel.description = parcel.readString();
                channel.category = parcel.readString();
                channel.name = parcel.readString();
                channel.imageUrl = parcel.readString();
                channel.thumbnailUrl = parcel.readString();
                channel.color = parcel.readString();
                channel.slug = parcel.readString();
                return channel;
            }
            case 19: {
                ContentItem item = new ContentItem();
                item.artistId = parcel.readInt();
                item.albumId = parcel.readInt();
                item.seasonId = parcel.readInt();
                item.title = parcel.readString();
                item.name = parcel.readString();
                item.status = parcel.readString();
                item.code = parcel.readString();
                item.subtitle = parcel.readString();
                item.imageUrl = parcel.readString();
                item.description = parcel.readString();
                // token comes before category and notes, as writeToParcel puts it.
                item.token = parcel.readString();
                item.category = parcel.readString();
                item.notes = parcel.readString();
                // The tag list is rebuilt as a new ArrayList of strings.
                item.tags = parcel.createStringArrayList();
                // The extras map is read with ContentItem's class loader, so values that are
                // custom Parcelables or Serializables can be resolved.
                item.extras = parcel.readHashMap(ContentItem.class.getClassLoader());
                item.bannerUrl = parcel.readString();
                item.bannerType = parcel.readInt();
                item.linkUrl = parcel.readString();
                item.bannerTarget = parcel.readString();
                item.total = parcel.readInt();
                item.rating = parcel.readInt();
                // entries hold the gallery images.
                item.entries = parcel.createTypedArrayList(ImageInfo.CREATOR);
                item.startDate = parcel.readString();
                item.endDate = parcel.readString();
                item.region = parcel.readString();
                item.pageIndex = parcel.readInt();
                item.pageSize = parcel.readInt();
                // The remaining fields are read after pageSize, so they must have been written
                // after it too.
                item.readVideoFields(parcel);
                return item;
            }
            case 20: {
                ImageInfo image = new ImageInfo();
                image.type = parcel.readInt();
                image.width = parcel.readInt();
                image.height = parcel.readInt();
                image.title = parcel.readString();
                // Booleans travel as strings: only the exact string "Y" gives true. Any other
                // string, or null, gives false.
                image.pinned = "Y".equals(parcel.readString());
                image.url = parcel.readString();
                image.caption = parcel.readString();
                image.hidden = "Y".equals(parcel.readString());
                image.enabled = "Y".equals(parcel.readString());
                return image;
            }
            case 21: {
                Product product = new Product();
                product.productNo = parcel.readInt();
                product.productName = parcel.readString();
                product.price = parcel.readInt();
                product.thumbnail = parcel.readString();
                product.stock = parcel.readInt();
                product.maxQuantity = parcel.readInt();
                product.color = parcel.readString();
                product.size = parcel.readString();
                product.option = parcel.readString();
                product.category = parcel.readString();
                product.description = parcel.readString();
                product.sortOrder = parcel.readInt();
                product.unit = parcel.readInt();
                product.imageUrl = parcel.readString();
                // The same "Y" check applies to each of the six flags in this branch and to
                // selected and checked below.
                product.isNew = "Y".equals(parcel.readString());
                product.isSale = "Y".equals(parcel.readString());
                product.isSoldOut = "Y".equals(parcel.readString());
                product.isHidden = "Y".equals(parcel.readString());
                product.badge = parcel.readString();
                product.isPrivate = "Y".equals(parcel.readString());
                product.quantity = parcel.readInt();
                product.code = parcel.readString();
                product.selected = "Y".equals(parcel.readString());
                product.checked = "Y".equals(parcel.readString());
                return product;
            }
            case 22: {
                OrderDetail order = new OrderDetail();
                order.orderId = parcel.readInt();
                order.quantity = parcel.readInt();
                order.totalPrice = parcel.readInt();
                order.point = parcel.readInt();
                order.orderDate = parcel.readString();
                order.paymentMethod = parcel.readString();
                order.address = parcel.readString();
                order.receiverName = parcel.readString();
                order.phone = parcel.readString();
                order.memo = parcel.readString();
                order.status = parcel.readString();
                order.shippingCode = parcel.readString();
                order.trackingNo = parcel.readString();
                order.state = parcel.readInt();
                order.couponCode = parcel.readString();
                order.tags = parcel.createStringArrayList();
                // options: the list size, then per map its size and its key/value pairs.
                int optionCount = parcel.readInt();
                ArrayList options = new ArrayList(optionCount);
                for (int i = 0; i < optionCount; i++) {
                    // Each map is prefixed by its own pair count. For example, two maps holding
                    // one and two pairs are read as 2, then 1, k, v, then 2, k, v, k, v.
                    int pairCount = parcel.readInt();
                    HashMap<String, String> option = new HashMap<>(pairCount);
                    for (int j = 0; j < pairCount; j++) {
                        // The key is read before its value, matching the key-then-value layout of
                        // each pair. A repeated key keeps only the later value.
                        String key = parcel.readString();
                        option.put(key, parcel.readString());
                    }
                    options.add(option);
                }
                order.options = options;
                return order;
            }
            case 23: {
                Notice notice = new Notice();
                notice.id = parcel.readInt();
                notice.title = parcel.readString();
                notice.content = parcel.readString();
                notice.writer = parcel.readString();
                notice.createdAt = parcel.readString();
                notice.modifiedAt = parcel.readString();
                return notice;
            }
            // An unknown kind fails loudly here instead of returning null, which would silently
            // drop an item from a typed list.
            default:
                throw new IllegalStateException("No parcelable model for creator kind " + this.kind);
        }
    }

    /**
     * Returns an array whose runtime type is the model class, not Object[]. Code that casts the
     * result to the model's array type therefore works. A size of 0 gives an empty array.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 18:
                return new Channel[size];
            case 19:
                return new ContentItem[size];
            case 20:
                return new ImageInfo[size];
            case 21:
                return new Product[size];
            case 22:
                return new OrderDetail[size];
            case 23:
                return new Notice[size];
            // This branch mirrors the one in createFromParcel, so a kind that cannot create also
            // cannot size an array.
            default:
                throw new IllegalStateException("No parcelable model for creator kind " + this.kind);
        }
    }
}
