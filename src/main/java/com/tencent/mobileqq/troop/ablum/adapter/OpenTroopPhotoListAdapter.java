/*
 * Turns a list of rows, each an OpenTroopPhotoData array, into a photo grid where every row has an
 * optional date header and up to PHOTO_NUM_PER_CULUMN square image slots. The constructor runs
 * initLayout once; it reads dimensions and the status bar height to size the slots and to work out
 * how many rows and photos fit on one screen, which getRowCount and getItemsPerPage report.
 * getView inflates one of two row layouts, chosen by whether the screen is at least 480 pixels
 * wide, and caches the row's views in a PhotoViewHolder. bindItemViews then fills the header and
 * each slot, tagging each shown slot with an ImageViewTag and giving it one shared click handler.
 * setItems swaps the row list and refreshes the view.
 */
package com.tencent.mobileqq.troop.ablum.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.image.URLDrawable;
import com.tencent.image.URLImageView;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.transfile.AbsDownloader;
import com.tencent.mobileqq.troop.ablum.activity.OpenTroopViewPhotoActivity;
import com.tencent.mobileqq.troop.ablum.data.OpenTroopConst;
import com.tencent.mobileqq.troop.ablum.data.OpenTroopPhotoData;
import com.tencent.mobileqq.troop.ablum.widget.FeedDate;

import java.util.ArrayList;
import java.util.List;

import unnamed.OpenTroopPhotoAdapterClickListener;

/**
 * Adapter where each list item is one row of photos: a date header plus up to PHOTO_NUM_PER_CULUMN image
 * slots sized from the screen width.
 */
public class OpenTroopPhotoListAdapter
        extends BaseAdapter {

    /**
     * Stored as each image slot's tag: the photo shown there and its position in the album list.
     */
    public static class ImageViewTag {
        /**
         * The photo shown in this slot.
         */
        public OpenTroopPhotoData photoData;
        /**
         * Copied from the photo's own flag when the slot is bound.
         */
        public int flag;
        /**
         * Copied from the photo's position field, not from the adapter row index.
         */
        public int position;
    }

    /**
     * Set only when the constructor gets a non-null Context, yet initLayout reads its resources,
     * so a non-null Context is a precondition.
     */
    Context context;
    LayoutInflater inflater;
    /**
     * Raw list in which each element is one row, cast to OpenTroopPhotoData[] in bindItemViews.
     */
    List items;
    /**
     * Applied to the left and right of every row, and also used as the per-row spacing in the
     * rowCount estimate.
     */
    private int sidePadding;
    /**
     * Left margin of every slot after the first in a row.
     */
    private int columnGap;
    /**
     * Always equal to columnGap; half of it pads the top of each row and half pads the bottom.
     */
    private int rowGap;
    /**
     * Slot width derived from the screen width in initLayout.
     */
    private int itemWidth;
    /**
     * Equal to itemWidth, so slots are square.
     */
    private int itemHeight;
    /**
     * Fractional number of rows that fit below the title and status bar.
     */
    private double rowCount;
    private OpenTroopPhotoListAdapter.OnClickImageViewListener clickListener;
    /**
     * Whole rows that fit, times the number of slots per row.
     */
    private int itemsPerPage;
    /**
     * Stays 0 if the reflective lookup in initLayout fails.
     */
    private int statusBarHeight;
    // 每行图片View的资源ID
    private int[] imageViewIds = {
        2131232523, 2131232524, 2131232525, 2131232526
    };

    public OpenTroopPhotoListAdapter(Context paramContext, List paramList) {
        if (paramContext != null) {
            this.context = paramContext;
            this.inflater = LayoutInflater.from(paramContext);
        }
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (paramList != null) {
            this.items = paramList;
        } else {
            this.items = new ArrayList();
        }
        // Runs after context is assigned, because it reads resources from it.
        initLayout();
    }

    // 显示图片的点击事件
    public static OpenTroopPhotoListAdapter.OnClickImageViewListener getClickImageViewListener(OpenTroopPhotoListAdapter adapter) {
        // Gives code that holds only the adapter the listener registered through
        // setOnClickImageViewListener.
        return adapter.clickListener;
    }

    private void initLayout() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bBNcQEx2b9hcSLS3y9AS0TRQ==", 0);
        // Narrow screens keep only three slot ids, matching the narrower row layout that getView
        // inflates.
        if (OpenTroopConst.SCREEN_WIDTH < 480) {
            imageViewIds = new int[]{
                2131232523, 2131232524, 2131232525
            };
        }
        Resources res = this.context.getResources();
        // If resources are null, every size stays 0.
        if (res != null) {
            // 获取左右边距
            this.sidePadding = res.getDimensionPixelSize(2131427697);
            // 获取列的空隙
            this.columnGap = res.getDimensionPixelSize(2131427695);
            this.rowGap = this.columnGap;
            int titleHeight = res.getDimensionPixelSize(2131427376);
            // Reads the platform's internal status_bar_height dimension id through reflection,
            // parsing the field value as an int resource id; any exception leaves statusBarHeight
            // at 0.
            try {
                Class localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                this.statusBarHeight = res.getDimensionPixelSize(Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 计算Item的宽度
            this.itemWidth = (OpenTroopConst.SCREEN_WIDTH - this.sidePadding * 2 - (OpenTroopViewPhotoActivity.PHOTO_NUM_PER_CULUMN - 1) * this.columnGap) / OpenTroopViewPhotoActivity.PHOTO_NUM_PER_CULUMN;
            this.itemHeight = this.itemWidth;
            // Continuing the example with height 1280, title 96 and status bar 50: (1280 - 96 - 50
            // - 10) / (171 + 10) = 1124 / 181, about 6.21.
            this.rowCount = ((OpenTroopConst.SCREEN_HEIGHT - titleHeight - this.statusBarHeight - this.sidePadding) * 1.0D / (this.itemHeight + this.sidePadding));
            // The cast truncates 6.21 to 6, giving 6 * 4 = 24 photos per page.
            this.itemsPerPage = ((int) this.rowCount * OpenTroopViewPhotoActivity.PHOTO_NUM_PER_CULUMN);
        }
    }

    public int getItemsPerPage() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bBTmxMW79TEkLMkRPwpM07hEqi+kkphP05p6mVlfJng3w=", 0);
        return this.itemsPerPage;
    }

    /**
     * Unrounded, so it can include a partial row.
     */
    public double getRowCount() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bBtEA07Y5qFrWhpd1F3cJcrw==", 0);
        return this.rowCount;
    }

    /**
     * Counts rows, not photos.
     */
    public int getCount() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bB+iGQaRp5jKAcLBv2FlddJA==", 0);
        return this.items.size();
    }

    public Object getItem(int paramInt) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bBlhef/asHAcXD/rBeeGRMIA==", 0);
        return this.items.get(paramInt);
    }

    public long getItemId(int paramInt) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bBlhef/asHAcXp1S+Zdt9r8g==", 0);
        // The row position doubles as its id.
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bBdT/Ejzb+IFHZJ4k3uOETFFW9FSB+A7Q1cg3i2KUnafk=", 0);
        OpenTroopPhotoListAdapter.PhotoViewHolder localPhotoViewHolder;
        // A recycled row reuses the holder stored in its tag by the inflate branch.
        if (paramView != null) {
            localPhotoViewHolder = (OpenTroopPhotoListAdapter.PhotoViewHolder) paramView.getTag();
        } else {
            localPhotoViewHolder = new OpenTroopPhotoListAdapter.PhotoViewHolder();
            if (this.inflater != null) {
                // Screens at least 480 px wide get one row layout and narrower screens another,
                // matching the slot ids chosen in initLayout.
                if (OpenTroopConst.SCREEN_WIDTH >= 480) {
                    paramView = this.inflater.inflate(2130903409, null);
                } else {
                    paramView = this.inflater.inflate(2130903410, null);
                }
                // The holder is filled before it is stored as the tag, so later recycles find it
                // complete.
                initViewHolder(localPhotoViewHolder, paramView, paramInt);
                paramView.setTag(localPhotoViewHolder);
            }
        }
        localPhotoViewHolder.reset();
        ((ViewGroup) paramView).setPadding(this.sidePadding, this.rowGap / 2, this.sidePadding, this.rowGap / 2);
        // An OutOfMemoryError while binding is caught and ignored, and the row is returned with
        // whatever was bound before it.
        try {
            bindItemViews(localPhotoViewHolder, paramView, paramInt);
        } catch (OutOfMemoryError localOutOfMemoryError) {
        }
        return paramView;
    }

    private void initViewHolder(OpenTroopPhotoListAdapter.PhotoViewHolder paramPhotoViewHolder, View paramView, int paramInt) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bBTPxtStFC47l8t3Z4gP1TC3hSfYW2LOXqCIqhNVhAiiZWbUvF9IhlFJ4rwPz+MVS9", 0);
        paramPhotoViewHolder.dateView = ((FeedDate) paramView.findViewById(2131232522));
        // 初始化每一行的Item
        for (int i = 0; i < OpenTroopViewPhotoActivity.PHOTO_NUM_PER_CULUMN; ++i) {
            paramPhotoViewHolder.imageViews[i] = ((URLImageView) paramView.findViewById(this.imageViewIds[i]));
        }
        // Only the first slot has no left margin, so a row takes sidePadding * 2 + N * itemWidth +
        // (N - 1) * columnGap, matching the width formula.
        LinearLayout.LayoutParams layoutParma = new LinearLayout.LayoutParams(this.itemWidth, this.itemHeight);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(this.itemWidth, this.itemHeight);
        layoutParams1.leftMargin = this.columnGap;
        // 初始化里面的点击的图片View
        paramPhotoViewHolder.imageViews[0].setLayoutParams(layoutParma);
        paramPhotoViewHolder.imageViews[1].setLayoutParams(layoutParams1);
        paramPhotoViewHolder.imageViews[2].setLayoutParams(layoutParams1);
        // The fourth slot is sized only on screens at least 480 px wide.
        if (OpenTroopConst.getScreenWidth() >= 480) {
            paramPhotoViewHolder.imageViews[3].setLayoutParams(layoutParams1);
        }
    }

    // 为行中的每个Item绑定数据或设置图片和文字
    private void bindItemViews(OpenTroopPhotoListAdapter.PhotoViewHolder paramPhotoViewHolder, View paramView, int paramInt) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bBfDMlHcw+QGAycbo7Zeq59L3Lz9vJJhuCYoNWFAEdQyMOwSmWt1ZWnC7CGq1gjpVH", 0);
        if (getItem(paramInt) != null) {
            // Each row element must be an OpenTroopPhotoData array, or this cast throws
            // ClassCastException.
            OpenTroopPhotoData[] data = (OpenTroopPhotoData[]) getItem(paramInt);
            if ((data != null) && (data.length != 0)) {
                // 设置行的日期的信息
                if ((data[0] != null) && (data[0].firstOfDay)) {
                    paramPhotoViewHolder.dateView.setVisibility(View.VISIBLE);
                    // The timestamp is in seconds and the date view receives milliseconds, so 1000
                    // becomes 1,000,000.
                    long l = 1000L * data[0].timestamp;
                    paramPhotoViewHolder.dateView.setData(l);
                } else {
                    paramPhotoViewHolder.dateView.setVisibility(View.GONE);
                }
                // Slots past the end of the row array are hidden; a two-photo array in a four-slot
                // row hides slots 2 and 3.
                for (int i = 0; i < OpenTroopViewPhotoActivity.PHOTO_NUM_PER_CULUMN; ++i) {
                    OpenTroopPhotoData localKnowledgeItem = null;
                    if (data.length > i) {
                        localKnowledgeItem = data[i];
                    }
                    URLImageView imageView = paramPhotoViewHolder.imageViews[i];
                    if (localKnowledgeItem == null) {
                        imageView.setVisibility(View.GONE);
                        // Clearing the tag keeps a recycled slot from carrying a photo from an
                        // earlier row.
                        imageView.setTag(null);
                    } else {
                        // 初始化View的Tag
                        String str = localKnowledgeItem.path;
                        // A fresh tag is built on every bind rather than reused.
                        OpenTroopPhotoListAdapter.ImageViewTag localImageViewTag = new OpenTroopPhotoListAdapter.ImageViewTag();
                        localImageViewTag.photoData = localKnowledgeItem;
                        localImageViewTag.position = localKnowledgeItem.position;
                        localImageViewTag.flag = localKnowledgeItem.flag;
                        imageView.setTag(localImageViewTag);
                        // FIT_XY stretches each image to fill the square slot.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setAdjustViewBounds(false);

                        if (str != null) {
                            URLDrawable urlDrawable = URLDrawable.getDrawable(str);
                            // Download is skipped only when the URL is in the download cache and
                            // the drawable status is 1.
                            if ((!AbsDownloader.hasFile(urlDrawable.getURL().toString())) || (urlDrawable.getStatus() != 1)) {
                                urlDrawable.startDownload();
                            }
                            // The drawable is attached whether or not a download was started, so
                            // the slot updates as it loads.
                            imageView.setImageDrawable(urlDrawable);
                        }

                        // 设置图片的点击事件
                        imageView.setOnClickListener(this.clickHandler);
                        imageView.setClickable(true);
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * A null list is ignored and the current rows are kept.
     */
    public void setItems(List paramList) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bBQGBjBO3bNbX7D+f5hHGw4Q==", 0);
        if (paramList != null) {
            this.items = paramList;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnClickImageViewListener(OpenTroopPhotoListAdapter.OnClickImageViewListener paramOnClickImageViewListener) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bBi+V/SdNt/TImEngfUW8SAMuPk+I8fNqg1hTlKrPSK56CRz1H8i0rtAmQfVRZIF/DQ7Q+wyrzxIM=", 0);
        this.clickListener = paramOnClickImageViewListener;
    }

    /**
     * Field initializers run before the constructor body, so the handler exists before any row is
     * bound.
     */
    private View.OnClickListener clickHandler = new OpenTroopPhotoAdapterClickListener(this);

    /**
     * Told when a photo slot of the album list is tapped; the view's tag is its ImageViewTag.
     */
    public interface OnClickImageViewListener {
        /**
         * Receives the tapped URLImageView, whose tag is its ImageViewTag.
         */
        void onClickImageView(View paramView);
    }

    public static class PhotoViewHolder {
        // 日期View
        public FeedDate dateView;
        // 图片的列表
        public URLImageView[] imageViews = new URLImageView[OpenTroopViewPhotoActivity.PHOTO_NUM_PER_CULUMN];

        // Viewholder重置
        public void reset() {
            CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bBdBd7Q520c1O9y8/bySYbghXckvdSP8Vh5JbM3sHlDyM=", 0);
            if (this.imageViews == null) return;
            int i = 0;
            // The loop bound is the length of the slot array, which is PHOTO_NUM_PER_CULUMN.
            int max = this.imageViews.length;
            while (i < max) {
                i ++;
            }
        }
    }
}
