/*
 * Fills a ListView with one row per team member from the list given at construction. Each getView
 * call reuses a recycled row through its ViewHolder tag and loads the member's picture from the
 * app assets. It then attaches click listeners that start Facebook, dialler and email activities
 * through the adapter's context, and sets the name and designation.
 */
package com.selriren.lafzikar.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selriren.lafzikar.R;
import com.selriren.lafzikar.database_items.TeamBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Binds TeamBean rows to fragment_team_list views, with a picture from assets and facebook, call
 * and email buttons.
 */
public class TeamAdapter extends BaseAdapter {

    Context mContext;

    ArrayList<TeamBean> list;

    /**
     * The list is kept by reference, and getCount and getView read it on every call, so it must
     * not be null.
     */
    public TeamAdapter(Context context, ArrayList<TeamBean> list)
    {
        this.list=list;
        mContext=context;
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
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A new row is inflated and its views are looked up only once. A recycled row gets the
        // same views back from the tag, which is why every field is rebound below.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_team_list, parent, false);

            holder.tv_name = convertView.findViewById(R.id.team_memberName);
            holder.tv_designation = convertView.findViewById(R.id.team_member_designation);

            holder.btn_call = convertView.findViewById(R.id.member_dial);
            holder.btn_email = convertView.findViewById(R.id.member_email);
            holder.btn_fb = convertView.findViewById(R.id.member_fb);

            holder.item_img = convertView.findViewById(R.id.team_memberImg);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AssetManager assetManager = mContext.getAssets();
        InputStream ims;
        Drawable d;

        try {
            // A picture name of "a.png" is opened as images/a.png inside the assets, and the
            // stream is closed once the drawable has been read from it.
            String pic = "images" + "/" + list.get(position).getPicture();
            ims = assetManager.open(pic);
            d = Drawable.createFromStream(ims, null);
            ims.close();
            holder.item_img.setImageDrawable(d);
        } catch (IOException e) {
            // When the picture cannot be opened, the row shows no picture but still gets the text
            // and click listeners below.
            holder.item_img.setImageDrawable(null);
        }

        // Listeners are set again on every bind, because a recycled row may still carry listeners
        // for another position.
        holder.btn_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "m.facebook.com/"+list.get(position).getFacebook_id();
                try{
                    // The fb: URI is tried first. If no app can handle it, the exception is caught
                    // and the same value is opened as a web URL instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/"+url));
                    mContext.startActivity(intent);
                }catch(Exception e){
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/profile.php?id="+url)));
                }
            }
        });

        holder.btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = list.get(position).getMobile();

                // ACTION_CALL places the call without showing the dialler first, and Android
                // refuses it unless the CALL_PHONE permission has been granted.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + num));
                mContext.startActivity(intent);
            }
        });

        holder.btn_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto: URI limits the choice to email apps, with the
                // member's address filled in.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + list.get(position).getEmail()));
                mContext.startActivity(intent);
            }
        });

        holder.tv_name.setText(list.get(position).getName());

        holder.tv_designation.setText(list.get(position).getDesignation());

        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_designation;

        ImageButton btn_fb;
        ImageButton btn_call;
        ImageButton btn_email;

        ImageView item_img;
    }
}
