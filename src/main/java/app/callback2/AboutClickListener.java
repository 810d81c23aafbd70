/*
 * Handles taps on the about screen, with the constructor's mode picking the action: 0 closes the
 * activity, 1 and 2 hand off to AboutNavigator, and 3 and every other value open WebActivity on
 * one of two web pages. The page language follows LocaleUtils2.isChinese, and the page title comes
 * from a string resource.
 */
package app.callback2;

import android.content.Intent;
import android.view.View;

import com.selviro.ai.ui.AboutActivity;
import com.selviro.ai.ui.WebActivity;

import app.picture.AboutNavigator;
import app.picture.LocaleUtils2;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each button needs its own listener object; values outside 0 to 3 all
     * fall to the default page.
     */
    public final int mode;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AboutActivity activity = this.activity;

        switch(mode) {
            case 0 -> {
                int params = AboutActivity.DEFAULT_VALUE;
                AboutActivity mainActivity = activity;
                mainActivity.finish();
            }
            case 1 -> {
                int value = AboutActivity.DEFAULT_VALUE;
                AboutActivity context = activity;
                AboutNavigator.openAgreement(context);
            }
            case 2 -> {
                int value = AboutActivity.DEFAULT_VALUE;
                AboutActivity context = activity;
                AboutNavigator.openPolicy(context);
            }
            case 3 -> {
                int value = AboutActivity.DEFAULT_VALUE;
                AboutActivity context = activity;
                Intent intent = new Intent(context, WebActivity.class);
                // The lang query parameter is zh when the locale check reports Chinese and en
                // otherwise; WebActivity gets the page through the url extra and its heading
                // through the title extra.
                String url = "https://www.portal.example/index.php/home/web/information?lang=" + (LocaleUtils2.isChinese(context) ? "zh" : "en");
                intent.putExtra("title", context.getString(2131821730));
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
            default -> {
                int value = AboutActivity.DEFAULT_VALUE;
                AboutActivity context = activity;
                Intent intent = new Intent(context, WebActivity.class);
                // Same launch as mode 3, with a different page path and a different title
                // resource.
                String url = "https://www.portal.example/index.php/home/web/inventory?lang=" + (LocaleUtils2.isChinese(context) ? "zh" : "en");
                intent.putExtra("title", context.getString(2131821347));
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
        }

    }
}
