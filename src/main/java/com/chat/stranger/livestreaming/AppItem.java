/*
 * Immutable record of one in-house app, built once and read through four getters: title, logo URL,
 * description and package name.
 */
package com.chat.stranger.livestreaming;

/**
 * One Our_Application row: an in-house app that the in-house ads promote.
 */
public class AppItem {
    /**
     * id, bannerUrl, playStoreLink and description are stored by the constructor, but id,
     * bannerUrl and playStoreLink have no getter.
     */
    private final String id, title, packageName, imageUrl, bannerUrl, playStoreLink, description;

    public AppItem(String id, String title, String packageName, String imageUrl, String bannerUrl,
                   String playStoreLink, String description) {
        this.id = id;
        this.title = title;
        this.packageName = packageName;
        this.imageUrl = imageUrl;
        this.bannerUrl = bannerUrl;
        this.playStoreLink = playStoreLink;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    /** The app's logo. */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageName() {
        return packageName;
    }
}
