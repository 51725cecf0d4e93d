/*
 * Static wrappers around framework calls added in API level 28. They build PrecomputedText
 * parameters from a TextPaint, mark a view as an accessibility heading, and set a BottomAppBar's
 * ambient and spot shadow colors to 0, which is fully transparent.
 */
package text;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class CompatHelper {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    public static void clearAmbientShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }

    public static void clearSpotShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(0);
    }
}
