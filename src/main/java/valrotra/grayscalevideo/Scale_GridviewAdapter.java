/*
 * Fills a grid with one cell per entry: getView inflates a scale_mygrid cell, then, only while
 * isOnline reports a network, loads the image at logourl[position] with Picasso and sets the label
 * from Scale_Glob.appname1. Offline, cells are returned with no image or text.
 */
package valrotra.grayscalevideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class Scale_GridviewAdapter extends ArrayAdapter<String> {
    private final Activity context;
    Bitmap bitmap;
    private String[] logourl, itemname;

    /**
     * The itemname array sets the row count; logourl and Scale_Glob.appname1 must have at least that
     * many entries.
     */
    public Scale_GridviewAdapter(Activity context, String[] itemname, String[] logourl) {
        super(context, R.layout.scale_mygrid, itemname);
        this.context = context;
        this.logourl = logourl;
        this.itemname = itemname;
    }

    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // The recycled view argument is not reused, so every call inflates a fresh cell.
        View rowview = inflater.inflate(R.layout.scale_mygrid, null, true);
        ImageView img = (ImageView) rowview.findViewById(R.id.iv_grid);
        TextView label = (TextView) rowview.findViewById(R.id.textView);
        if (isOnline()) {
            // Any failure, such as a position past the end of logourl or appname1, is swallowed and
            // leaves the row blank.
            try {
                // Picasso loads in the background, and the empty callbacks mean a failed download
                // just leaves the image empty.
                Picasso.with(getContext()).load(logourl[position]).into(img, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });

                // Label text comes from the shared appname1 array, not from itemname.
                label.setText(Scale_Glob.appname1[position]);
            } catch (Exception e) {
            }
        }
        return rowview;
    }

    public boolean isOnline() {
        // Returns false when there is no active network, and true when one is connected or still
        // connecting.
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // test for connection
        if (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

}
