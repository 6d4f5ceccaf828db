/*
 * Supplies a fixed set of ten profile rows to an adapter view, each pairing a drawable with the
 * name at the same index.
 */
package com.chat.stranger.livestreaming.room_live.Model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.stranger.livestreaming.R;

public class PictureAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Paired by index with names, and both arrays hold ten entries. getCount uses this array's
     * length.
     */
    private int[] pictures = {R.drawable.pic1,R.drawable.pic2,R.drawable.pic3,R.drawable.pic4,R.drawable.pic5,
            R.drawable.pic6,R.drawable.pic7,R.drawable.pic8,R.drawable.pic9,R.drawable.pic10};
    private String[] names = {"Ayaa","Bouchra","Doha","Farah","Fatimzahra","Imane","Kamila","Marrya","Nadia","Nadin"};

    public PictureAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return pictures.length;
    }

    @Override
    public Object getItem(int i)
    {
        // Returns the position itself rather than a data object.
        return i;
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        View v;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call, and the recycled view argument is not used.
        v = inflater.inflate(R.layout.customlistview, null);
        TextView textview = v.findViewById(R.id.textview_listview);
        ImageView imageview = v.findViewById(R.id.image_view_listview);
        // Index i must be below ten, the length both arrays share.
        imageview.setImageResource(pictures[i]);
        textview.setText(names[i]);

        return v;
    }
}
