/*
 * Shows a list of strings as rows, each with its text and a view tinted a random opaque colour.
 * One shared Random supplies that colour on every bind, so a row gets a new colour whenever it is
 * rebound, for instance after scrolling back to it.
 */
package com.brilanex.merchant.views.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanex.merchant.R;

import java.util.List;
import java.util.Random;

public class RestOfDishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> list;
    /**
     * Created once in the constructor and shared by all holders.
     */
    private final Random rnd;

    public RestOfDishAdapter(List<String> list) {
        this.list = list;
        rnd = new Random();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rest_dish_item, parent, false);
        return new VH_Menu(view);
    }

    /**
     * The cast to VH_Menu holds because onCreateViewHolder creates a VH_Menu for every view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VH_Menu) holder).bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VH_Menu extends RecyclerView.ViewHolder {
        @Bind(R.id.img_menu_item)
        TextView imgMenu;
        @Bind(R.id.rl_menu)
        RelativeLayout rl_menu;
        @Bind(R.id.txt_main_item)
        TextView txt_main_item;

        public VH_Menu(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        private void bind(String menu, int position) {

            // random opaque background colour for each item
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            // imgMenu is a TextView used here only as a coloured block; each bind uses alpha 255
            // and three channels from 0 to 255, giving for example (255, 12, 200, 90).
            imgMenu.setBackgroundColor(color);
            txt_main_item.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            txt_main_item.setText(menu);

        }
    }


}
