/*
 * Draws a side-by-side comparison of a host value and a guest value as two bars, each with a
 * number label, an avatar and a name, under a shared title. The constructor reads the styled
 * attributes and passes them to applyAttributes. That method inflates the child layout, stores the
 * child views and the two bars' layout params in fields, and then feeds the starting values
 * through the same setters and bar updaters that callers use later. setData runs those updaters
 * and setters again from a Model, and both bars are scaled against the larger of the two scores.
 * Every setter relies on the bound fields, so applyAttributes must run first, and the constructor
 * makes sure it does.
 */
package com.module.match.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dravitro.lib_common.R;

public class BestPlayerView extends LinearLayout {

    /**
     * Child views are bound in applyAttributes and stay null until it has run.
     */
    public View hostBar;
    public TextView hostValue;
    public ImageView hostAvatar;
    public TextView hostName;
    public TextView titleView;

    public View guestBar;
    public TextView guestValue;
    public ImageView guestAvatar;
    public TextView guestName;

    /**
     * The bars' own layout params are kept here so that each bar update changes the height and
     * width of the same object and then applies it again.
     */
    public RelativeLayout.LayoutParams hostBarParams;
    public RelativeLayout.LayoutParams guestBarParams;
    /**
     * Pixel height below which a value label no longer sits on top of its bar and is pinned to the
     * parent bottom instead. The initializer runs after the super constructor, so getResources is
     * already available.
     */
    public int minBarHeight = (int) getResources().getDimension(R.dimen.dp_20);

    public BestPlayerView(Context context) {
        this(context, null);
    }

    public BestPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors pass through here. The typed array is recycled only after
     * applyAttributes has read every attribute from it.
     */
    public BestPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final Context wrapped = getContext();
        final TypedArray typedArray = wrapped.getTheme()
                .obtainStyledAttributes(attrs, com.module.match.R.styleable.BestPlayerView, defStyleAttr, 0);
        applyAttributes(typedArray);
        typedArray.recycle();
    }

    /**
     * If an attribute is missing, the numeric values default to 0 and both avatars default to
     * ic_user_default. When both values are 0, maxValue is 0 and both bar updaters return early,
     * so the bars and labels keep the sizes and text set in the layout.
     */
    public final void applyAttributes(TypedArray typedArray) {
        int hostColor = typedArray.getColor(com.module.match.R.styleable.BestPlayerView_bpv_host_color, 0xff647aef);
        int hostValue = typedArray.getInt(com.module.match.R.styleable.BestPlayerView_bpv_host_value, 0);
        int hostAvatar = typedArray.getResourceId(com.module.match.R.styleable.BestPlayerView_bpv_host_player_avatar, com.module.match.R.drawable.ic_user_default);

        int guestColor = typedArray.getColor(com.module.match.R.styleable.BestPlayerView_bpv_guest_color, 0xffff4343);
        int guestValue = typedArray.getInt(com.module.match.R.styleable.BestPlayerView_bpv_guest_value, 0);
        int guestAvatar = typedArray.getResourceId(com.module.match.R.styleable.BestPlayerView_bpv_guest_player_avatar, com.module.match.R.drawable.ic_user_default);

        int titleColor = typedArray.getColor(com.module.match.R.styleable.BestPlayerView_bpv_title_color, 0xff959db0);
        String titleText = typedArray.getString(com.module.match.R.styleable.BestPlayerView_bpv_title);

        String hostPlayer = typedArray.getString(com.module.match.R.styleable.BestPlayerView_bpv_player_host_name);
        String guestPlayer = typedArray.getString(com.module.match.R.styleable.BestPlayerView_bpv_player_guest_name);

        // Both bars are scaled against one shared maximum, so the larger value always gets the
        // full height. For example, host 8 and guest 4 give the guest bar half the host bar's
        // height.
        int maxValue = Math.max(hostValue, guestValue);

        // inflate
        LayoutInflater.from(getContext()).inflate(com.module.match.R.layout.view_best_stat, this);

        this.hostBar = findViewById(com.module.match.R.id.vHostBar);
        this.hostValue = (TextView) findViewById(com.module.match.R.id.tvHostValue);
        this.hostAvatar = (ImageView) findViewById(com.module.match.R.id.ivHostPlayerLogo);
        this.hostName = (TextView) findViewById(com.module.match.R.id.tvHostPlayerName);
        this.titleView = (TextView) findViewById(com.module.match.R.id.tvTitle);

        this.guestBar = findViewById(com.module.match.R.id.vGuestBar);
        this.guestValue = (TextView) findViewById(com.module.match.R.id.tvGuestValue);
        this.guestAvatar = (ImageView) findViewById(com.module.match.R.id.ivGustPlayerLogo);
        this.guestName = (TextView) findViewById(com.module.match.R.id.tvGuestPlayerName);

        // These casts need the bars' parent in view_best_stat to be a RelativeLayout, otherwise a
        // ClassCastException is thrown here.
        this.hostBarParams = (RelativeLayout.LayoutParams) this.hostBar.getLayoutParams();
        this.guestBarParams = (RelativeLayout.LayoutParams) this.guestBar.getLayoutParams();

        setTitle(titleText);
        setTitleColor(titleColor);

        setHostColor(hostColor);
        updateHostBar(hostValue, maxValue);
        // This is the resource-id overload, so the default avatar is set directly and not loaded
        // through Glide.
        setHostPlayerAvatar(hostAvatar);
        setHostPlayerName(hostPlayer);

        setGuestColor(guestColor);
        updateGuestBar(guestValue, maxValue);
        setGuestPlayerAvatar(guestAvatar);
        setGuestPlayerName(guestPlayer);
    }

    /**
     * update guest bar by value
     */
    public void updateGuestBar(int value, int maxValue) {
        // A non-positive maximum leaves the text and height unchanged and avoids dividing by zero.
        if (maxValue <= 0) return;
        guestValue.setText(value + "");

        // The value is turned into a float first so the ratio is not cut down by integer division,
        // where 3 / 6 would give 0.
        int height = (int) (value * 1f / maxValue * getResources().getDimension(R.dimen.dp_46));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) guestValue.getLayoutParams();
        // Each branch clears the other branch's rule (a subject of 0 removes it), so a label that
        // moves between the two positions never carries both anchors.
        if (height < minBarHeight) {
            params.addRule(RelativeLayout.ALIGN_TOP, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            params.addRule(RelativeLayout.ALIGN_TOP, guestBar.getId());
        }

        guestBarParams.height = height;
        guestBarParams.width = (int) getResources().getDimension(R.dimen.dp_13);
        // Setting the params again makes the new height and the dp_13 width take effect.
        guestBar.setLayoutParams(guestBarParams);
    }

    /**
     * update host bar by value
     */
    public void updateHostBar(int value, int maxValue) {
        if (maxValue <= 0) return;
        hostValue.setText(value + "");

        int height = (int) (value * 1f / maxValue * getResources().getDimension(R.dimen.dp_46));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hostValue.getLayoutParams();
        if (height < minBarHeight) {
            params.addRule(RelativeLayout.ALIGN_TOP, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            params.addRule(RelativeLayout.ALIGN_TOP, hostBar.getId());
        }


        hostBarParams.height = height;
        hostBarParams.width = (int) getResources().getDimension(R.dimen.dp_13);
        hostBar.setLayoutParams(hostBarParams);
    }

    /**
     * Updates only the title, bars, avatars and names. Colors keep whatever applyAttributes or the
     * color setters last set. Both avatars come from URL strings through Glide.
     */
    public void setData(Model model) {
        String hostAvatar = model.getHostAvatar();
        String guestAvatar = model.getGuestAvatar();
        String hostName = model.getHostName();
        String guestName = model.getGuestName();

        int hostValue = model.getHostScore();
        int guestValue = model.getGuestScore();
        int maxValue = Math.max(hostValue, guestValue);

        setTitle(Model.getTitle(model));

        updateHostBar(hostValue, maxValue);
        setHostPlayerAvatar(hostAvatar);
        setHostPlayerName(hostName);

        updateGuestBar(guestValue, maxValue);
        setGuestPlayerAvatar(guestAvatar);
        setGuestPlayerName(guestName);
    }

    // --------------------------------------- setters for programmer ------------------------------

    /**
     * set title of player rate
     *
     * @param title title text
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int titleColor) {
        titleView.setTextColor(titleColor);
    }

    /**
     * set color of host bar
     */
    public void setHostColor(int hostColor) {
        // The bar and its number share one color.
        hostBar.setBackgroundColor(hostColor);
        hostValue.setTextColor(hostColor);
    }

    /**
     * set host player avatar
     *
     * @param imageUrl avatar of host player
     */
    public void setHostPlayerAvatar(String imageUrl) {
        // Glide loads the image asynchronously, shows ic_user_default while loading, and shows it
        // again if the load fails.
        Glide.with(getContext()).load(imageUrl)
                .placeholder(com.module.match.R.drawable.ic_user_default)
                .error(com.module.match.R.drawable.ic_user_default)
                .into(hostAvatar);
    }

    public void setHostPlayerAvatar(@DrawableRes int avatarId) {
        hostAvatar.setImageResource(avatarId);
    }

    /**
     * set host player cell name
     *
     * @param playerName player cell name of host
     */
    public void setHostPlayerName(String playerName) {
        hostName.setText(playerName);
    }

    /**
     * set color of guest bar
     */
    public void setGuestColor(int guestColor) {
        guestBar.setBackgroundColor(guestColor);
        guestValue.setTextColor(guestColor);
    }

    /**
     * set guest player avatar
     *
     * @param imageUrl avatar of guest player
     */
    public void setGuestPlayerAvatar(String imageUrl) {
        Glide.with(getContext()).load(imageUrl)
                .placeholder(com.module.match.R.drawable.ic_user_default)
                .error(com.module.match.R.drawable.ic_user_default)
                .into(guestAvatar);
    }

    public void setGuestPlayerAvatar(@DrawableRes int avatarId) {
        guestAvatar.setImageResource(avatarId);
    }

    /**
     * set guest player cell name
     *
     * @param playerName player cell name of guest
     */
    public void setGuestPlayerName(String playerName) {
        guestName.setText(playerName);
    }

    /**
     * A plain holder for setData. The constructor takes its arguments in the order title,
     * guestAvatar, hostName, hostScore, hostAvatar, guestName, guestScore, which mixes host and
     * guest fields.
     */
    public static class Model {
        public String title;
        public String guestAvatar;
        public String hostName;
        public int hostScore;

        public String hostAvatar;
        public String guestName;
        public int guestScore;

        public Model(String title, String guestAvatar, String hostName, int hostScore
                , String hostAvatar, String guestName, int guestScore) {
            this.title = title;
            this.guestAvatar = guestAvatar;
            this.hostName = hostName;
            this.hostScore = hostScore;
            this.hostAvatar = hostAvatar;
            this.guestName = guestName;
            this.guestScore = guestScore;
        }

        /**
         * Static, unlike the other accessors, so it is called as Model.getTitle(model).
         */
        public static String getTitle(Model model) {
            return model.title;
        }

        public String getHostAvatar() {
            return hostAvatar;
        }

        public String getGuestName() {
            return guestName;
        }

        public int getGuestScore() {
            return guestScore;
        }

        public String getGuestAvatar() {
            return guestAvatar;
        }

        public String getHostName() {
            return hostName;
        }

        public int getHostScore() {
            return hostScore;
        }
    }
}
