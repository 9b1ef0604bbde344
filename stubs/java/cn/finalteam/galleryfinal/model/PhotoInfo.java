// Stand-in for GalleryFinal 1.4 (not served by any registry): a picked picture.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {
    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
