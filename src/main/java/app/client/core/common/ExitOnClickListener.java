package app.client.core.common;

import android.content.DialogInterface;

class ExitOnClickListener implements DialogInterface.OnClickListener {
    final TipsDialogTask outer;

    ExitOnClickListener(TipsDialogTask outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog always closes, and the activity finishes only when the task asked to exit.
        if (outer.needExit) {
            outer.context.finish();
        }
    }
}
