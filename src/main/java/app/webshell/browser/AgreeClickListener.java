/*
 * Hides the laws panel and continues through the activity's jump when the laws screen is off or
 * consent was already given.
 */
package app.webshell.browser;

import android.view.View;

class AgreeClickListener implements View.OnClickListener {
    final BrowserActivity outer;

    final boolean hasAgreedLaw;

    AgreeClickListener(BrowserActivity outer, boolean hasAgreedLaw) {
        this.outer = outer;
        this.hasAgreedLaw = hasAgreedLaw;
    }

    public void onClick(View view) {
        // When law display is on and hasAgreedLaw is false, the tap does nothing and the panel
        // stays visible.
        if ((!AppConfig.replaceflag_IS_SHOW_REGLAWS) || (this.hasAgreedLaw) || (!AppConfig.replaceflag_IS_SHOW_REGLAWS)) {
            outer.lawsInfoFrame.setVisibility(View.GONE);
            outer.jump();
        }
    }
}
