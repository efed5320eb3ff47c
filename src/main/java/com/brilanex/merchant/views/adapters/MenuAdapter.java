/*
 * Fills a RecyclerView with drawer menu rows from a list of DrawerMenu entries. Each row is
 * inflated from menu_item and wrapped in the nested VH_Menu holder, whose fields ButterKnife
 * fills. On every bind the holder sets the icon and name, and the adapter then starts a sliding
 * animation on the row container. The list is kept by reference, not copied.
 */
package com.brilanex.merchant.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanex.merchant.R;
import com.brilanex.merchant.models.response.DrawerMenu;
import com.brilanex.merchant.utils.Utils;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private List<DrawerMenu> drawerMenus;

    public MenuAdapter(List<DrawerMenu> drawerMenus)
    {
        this.drawerMenus=drawerMenus;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with the parent but attachToRoot false applies the row's layout params from
        // the RecyclerView without adding the row to it; RecyclerView adds it itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item,parent,false);
        return new VH_Menu(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((VH_Menu)holder).bind(drawerMenus.get(position),position);

        // The second argument grows with the position, as (position+1)*1000: 1000 for the first
        // row, 4000 for the fourth.
        Utils.menuSlidingAnimation(((VH_Menu)holder).rl_menu,(position+1)*1000);
    }

    @Override
    public int getItemCount() {
        // Expects the non-null list passed to the constructor.
        return drawerMenus.size();
    }


    class VH_Menu extends RecyclerView.ViewHolder
    {

        @Bind(R.id.img_menu_item)ImageView imgMenu;
        @Bind(R.id.txt_main_item)TextView txt_main_item;
        @Bind(R.id.tv_des)TextView tv_des;
        @Bind(R.id.rl_menu)RelativeLayout rl_menu;








        public VH_Menu(View itemView)
        {
            super(itemView);
            // Fills the @Bind fields through MenuAdapter$VH_Menu$$ViewBinder, so the fields are
            // usable only after this call.
            ButterKnife.bind(this,itemView);

        }


        /**
         * Sets the icon from the menu's image resource id and the name from its text.
         */
        private void bind(DrawerMenu menu,int position)
        {
            imgMenu.setImageResource(menu.getMenuImg());
            txt_main_item.setText(menu.getMenuName());
            // Only the row at position 3 gets description text set here; for other positions
            // tv_des keeps whatever it already shows.
            if(position==3)
                tv_des.setText("0123-4567890");
        }


    }
}
