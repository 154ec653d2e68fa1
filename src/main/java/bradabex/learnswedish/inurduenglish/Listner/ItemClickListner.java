/*
 * Callback through which the list adapters report a tapped view, its row, a flag and a type code.
 */
package bradabex.learnswedish.inurduenglish.Listner;

import android.view.View;

public interface ItemClickListner {
    void onClick(View view, int position, boolean isLongClick, int type);
}
