/*
 * Finishes a voice book load. Once a non-null product arrives, it builds a Reservation from the
 * first product of the list it was given, stores it through TranslationViewModel.setProfile and
 * opens the player from the fragment's activity. Both type branches run the same steps, so the
 * type code does not change the outcome.
 */
package app.ui;

import app.navigation.Navigator;
import viewmodels.TranslationViewModel;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public final class VoiceBookResultConsumer implements Consumer {
    public final int type;
    public final VoiceBookFragment fragment;
    public final ArrayList products;

    public VoiceBookResultConsumer(VoiceBookFragment fragment, ArrayList arrayList, int type) {
        this.type = type;
        this.fragment = fragment;
        this.products = arrayList;
    }

    @Override
    public final void accept(java.lang.Object object) {
        Product response = (Product) object;
        ArrayList productList = this.products;
        
        switch (type) {
            case 0: {
                ArrayList list = VoiceBookFragment.items;
                VoiceBookFragment fragment2 = fragment;
                
                // The loaded product only decides whether anything happens; a null result skips
                // both the reservation and the navigation.
                if (response != null) {
                    TranslationViewModel resVm = fragment2.translationViewModel;
                    
                    // The reservation wraps the list's first entry, which needs the list to be
                    // non-empty, along with a 0L value and three true flags.
                    Product product = (Product) productList.get(0);
                    Reservation reservation = new Reservation(
                        product,
                        0L,
                        true,
                        true,
                        true
                    );
                    
                    resVm.getClass();
                    // setProfile is static, so the view model instance is not used, and the
                    // reservation is set before openPlayer runs.
                    TranslationViewModel.setProfile(reservation);
                    
                    Navigator.openPlayer(fragment2.activity);
                }
                break;
            }
            default: {
                ArrayList list = VoiceBookFragment.items;
                VoiceBookFragment fragment2 = fragment;
                
                if (response != null) {
                    TranslationViewModel resVm = fragment2.translationViewModel;
                    
                    Product product = (Product) productList.get(0);
                    Reservation reservation = new Reservation(
                        product,
                        0L,
                        true,
                        true,
                        true
                    );
                    
                    resVm.getClass();
                    TranslationViewModel.setProfile(reservation);
                    
                    Navigator.openPlayer(fragment2.activity);
                }
                break;
            }
        }
    }
}
