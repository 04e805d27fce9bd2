/*
 * Supplies ViewPager pages from a list of strings. For each page it inflates a layout and shows
 * the string as text. It also hands the same string to Glide to load into the image view, showing
 * a placeholder until the image arrives. The page count follows the list size, and the adapter
 * itself adds each page view to the container and later removes it.
 */
package com.velmerex.rclank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmerex.rclank.R;

import java.util.List;

public class MyPagerBanner extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    List<String> items_name;

    public MyPagerBanner(Context mContext, List<String> items_name) {
        this.mContext = mContext;
        this.items_name = items_name;
    }

    @Override
    public int getCount() {
        return items_name.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched from the context on every call and stored in the field, so the
        // context must be set before the first page is built.
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.login_item_view_pager, container, false);

        ImageView imageView = view.findViewById(R.id.imageView);
        TextView tv_login = view.findViewById(R.id.tv_login);

        tv_login.setText(items_name.get(position));

        Glide.with(mContext)
                .load(items_name.get(position))
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.icono)
                .into(imageView);

        // PagerAdapter does not attach the page for us; the returned view is also the key object
        // later passed to isViewFromObject and destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are matched to their keys by view equality, because instantiateItem returns the
        // view itself.
        return view.equals(o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // this method set titleTab
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the position as a decimal string, so page 2 is titled "2".
        return String.valueOf(position);
    }
}
