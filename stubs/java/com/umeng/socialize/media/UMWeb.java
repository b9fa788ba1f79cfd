// Stand-in for Umeng's com.umeng.socialize.media.UMWeb: a link to share with its title, thumb and text.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title, description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The thumb is kept but never shared here.
     */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The text handed to the system share sheet: title, description and link. */
    public String toShareText() {
        return (title == null ? "" : title + "\n") + (description == null ? "" : description + "\n") + (url == null ? "" : url);
    }

    public String getTitle() {
        return title;
    }
}
