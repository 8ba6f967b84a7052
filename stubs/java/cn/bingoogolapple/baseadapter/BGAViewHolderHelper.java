// Stand-in for BGABaseAdapter's BGAViewHolderHelper: gives an adapter row's view to fillData.
package cn.bingoogolapple.baseadapter;

import android.view.View;

public class BGAViewHolderHelper {

    private final View convertView;

    public BGAViewHolderHelper(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }
}
