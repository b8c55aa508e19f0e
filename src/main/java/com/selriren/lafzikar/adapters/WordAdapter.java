/*
 * Fills a ListView with one text row per WordsDbBean, showing only its word. Rows are inflated
 * from fragment_result_items once and then recycled through a ViewHolder stored as the view's tag.
 */
package com.selriren.lafzikar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selriren.lafzikar.ListItemListener;
import com.selriren.lafzikar.R;
import com.selriren.lafzikar.database_items.WordsDbBean;

import java.util.ArrayList;

public class WordAdapter extends BaseAdapter {

    Context mContext;
    private ListItemListener listener;
    ArrayList<WordsDbBean> list;

    public WordAdapter(Context context, ArrayList<WordsDbBean> list) {

        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public Object getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not identify words.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Only a fresh row is inflated. A recycled one already holds its TextView in the tag, so
        // only the text is set again below.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_result_items, parent, false);

            holder.tv_sd = convertView.findViewById(R.id.word_sd);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_sd.setText(list.get(position).getWord());

        return convertView;
    }

    class ViewHolder {
        TextView tv_sd;
    }
}
