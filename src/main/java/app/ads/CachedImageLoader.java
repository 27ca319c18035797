package app.ads;

import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public final class CachedImageLoader extends j.q.b.e_2 implements j.q.a.a<j.k_2> {

    public final j.q.a.a $onFailure;
    public final Survey $type;
    public final ImageView $this_loadCachedImage;

    public CachedImageLoader(ImageView imageView, Survey type, j.q.a.a onFailure) {
        super(0);
        this.$this_loadCachedImage = imageView;
        this.$type = type;
        this.$onFailure = onFailure;
    }

    /**
     * There is no separator between "pollfish" and the survey name. With cache dir "/c" and name
     * "7", the path is "/c/pollfish7". onFailure may be null. It runs when the file is missing or
     * when anything here throws, and the image is then left unchanged.
     */
    @Override // j.q.a.a
    public j.k_2 a() {
        try {
            Uri parse = Uri.parse(this.$this_loadCachedImage.getContext().getCacheDir().toString() + "/pollfish" + this.$type.name);
            if (new File(parse.toString()).exists()) {
                this.$this_loadCachedImage.setImageURI(parse);
            } else {
                j.q.a.a onFailure = this.$onFailure;
                if (onFailure != null) {
                    onFailure.a();
                }
            }
        } catch (Exception e) {
            j.q.a.a onFailure = this.$onFailure;
            if (onFailure != null) {
                onFailure.a();
            }
        }
        return j.k_2.a;
    }
}
