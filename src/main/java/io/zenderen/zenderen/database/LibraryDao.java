package io.zenderen.zenderen.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.zenderen.zenderen.models.Product;

import java.util.List;

/**
 * The play queue. An entry is a Product as the queue builds it: productNo is the member number,
 * productName the queue type (AUDIO, STORY, VIDEO, VOICE), maxQuantity the card number, option
 * the title, imageUrl the artist name, quantity the position set by the member and code the
 * "yyyy-MM-dd HH:mm:ss" time the entry was added.
 */
@Dao
public interface LibraryDao {

    @Insert
    long insert(Product item);

    /** Stores the entry's fields again (the player refreshes title, cover and files from its card). */
    @Update
    void update(Product item);

    @Query("SELECT * FROM PlaylistItem WHERE id = :id")
    Product getItem(int id);

    @Query("SELECT * FROM PlaylistItem WHERE productNo = :userNo AND maxQuantity = :cardNo")
    Product findItem(int userNo, int cardNo);

    /**
     * The entry added last.
     */
    @Query("SELECT * FROM PlaylistItem WHERE productNo = :userNo ORDER BY code DESC, id DESC LIMIT 1")
    Product getLastPlayed(int userNo);

    /**
     * In the member's own order.
     */
    @Query("SELECT * FROM PlaylistItem WHERE productNo = :userNo AND productName = :type ORDER BY quantity, id")
    List<Product> getItems(int userNo, String type);

    @Query("SELECT * FROM PlaylistItem WHERE productNo = :userNo AND productName = :type ORDER BY imageUrl, id")
    List<Product> getItemsByArtist(int userNo, String type);

    @Query("SELECT * FROM PlaylistItem WHERE productNo = :userNo AND productName = :type ORDER BY imageUrl DESC, id DESC")
    List<Product> getItemsByArtistDesc(int userNo, String type);

    @Query("SELECT * FROM PlaylistItem WHERE productNo = :userNo AND productName = :type ORDER BY option, id")
    List<Product> getItemsByTitle(int userNo, String type);

    @Query("SELECT * FROM PlaylistItem WHERE productNo = :userNo AND productName = :type ORDER BY option DESC, id DESC")
    List<Product> getItemsByTitleDesc(int userNo, String type);

    @Query("SELECT * FROM PlaylistItem WHERE productNo = :userNo AND productName = :type ORDER BY code, id")
    List<Product> getItemsByAdded(int userNo, String type);

    @Query("SELECT * FROM PlaylistItem WHERE productNo = :userNo AND productName = :type ORDER BY code DESC, id DESC")
    List<Product> getItemsByAddedDesc(int userNo, String type);

    @Query("SELECT * FROM PlaylistItem WHERE productNo = :userNo AND maxQuantity IN (:cardNos)")
    List<Product> getItemsByCards(int userNo, List<Integer> cardNos);

    @Query("UPDATE PlaylistItem SET quantity = :order WHERE id = :id")
    void updateOrder(int id, int order);

    @Query("DELETE FROM PlaylistItem WHERE id IN (:ids)")
    void deleteItems(List<Integer> ids);
}
