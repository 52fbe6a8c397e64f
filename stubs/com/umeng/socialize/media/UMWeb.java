// Stand-in for Umeng's shared web link (com.umeng.socialize.media.UMWeb): keeps the link, title,
// thumbnail and description that the stand-in ShareAction records.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public String describe() {
        return url + " \"" + title + "\" (" + description + ", thumb " + thumb + ")";
    }
}
