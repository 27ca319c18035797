/*
 * Shows a survey's cached image in an ImageView when the file exists in the app cache directory,
 * and otherwise runs the optional failure callback; it is a no-argument function returning Unit.
 */
package app.ads;

import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CachedImageLoader extends Lambda<Unit> implements Function0<Unit> {

    public final Function0 onFailure;
    public final Survey survey;
    public final ImageView imageView;

    public CachedImageLoader(ImageView imageView, Survey survey, Function0 onFailure) {
        super(0);
        this.imageView = imageView;
        this.survey = survey;
        this.onFailure = onFailure;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        try {
            // The path is plain string concatenation of the cache directory, the fixed segment and
            // the survey name.
            Uri uri = Uri.parse(this.imageView.getContext().getCacheDir().toString() + "/pollfish" + this.survey.name);
            if (new File(uri.toString()).exists()) {
                this.imageView.setImageURI(uri);
            } else {
                if (onFailure != null) {
                    onFailure.invoke();
                }
            }
        } catch (Exception e) {
            if (onFailure != null) {
                onFailure.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
