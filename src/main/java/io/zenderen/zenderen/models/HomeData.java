package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

/**
 * Home screen data with four untyped lists, each of which may be null.
 */
public final class HomeData extends BaseObservable {
    public ArrayList ranks;
    public ArrayList banners;
    public ArrayList notices;
    public ArrayList concerts;
    /* The voice home's sections under the names its screen reads: sample cards, banners, artists. */
    public ArrayList cardList;
    public ArrayList bannerCards;
    public ArrayList cardInfo;

    /**
     * Copies the sections to the voice home's names once they are filled.
     */
    public final HomeData copyVoiceHomeNames() {
        this.cardList = this.ranks;
        this.bannerCards = this.banners;
        this.cardInfo = this.notices;
        return this;
    }
}
