/*
 * Backs the car-brand selection list: position 0 shows a grid of hot vehicles, and each later
 * position shows one brand row from the main list with its logo, name and a letter header whenever
 * the initial changes. The constructor groups the main list once, using the same initial-letter
 * rule that getView uses, and records each letter's first index in a map that getAlphaIndexer
 * exposes for section jumps. Taps in the hot grid go to the hosting SelectCartypeAty through
 * onBrandPicked, so the context must be that activity. Headers and the index only compare
 * neighbouring entries, so the main list needs to be ordered by initial.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.ui.activity.SelectCartypeAty;
import cn.seldenor.ezcx.client.apublic.glide.transform.AvatarTransformation;
import cn.seldenor.ezcx.client.apublic.model.entity.CartypeBean;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

// 选择车型列表适配器
public class CarTypeAdapter extends BaseAdapter {

    private List<CartypeBean.DataBean.VehiclesBean> hotVehicles;
    /**
     * Its size is the row count, and rows from position 1 read the entry at their own index, so
     * entry 0 is never drawn as a brand row.
     */
    private List<CartypeBean.DataBean.VehiclesBean> vehicles;

    public HashMap<String, Integer> getAlphaIndexer() {
        return alphaIndexer;
    }

    private HashMap<String, Integer> alphaIndexer;
    private String[] sectionTitles;
    private Context context;
    /**
     * Reassigned on each brand-row bind, so it only describes the row being bound at that moment.
     */
    CarTypeViewHolder holder;
    private LayoutInflater inflater;

    public CarTypeAdapter(Context mContext,
                          List<CartypeBean.DataBean.VehiclesBean> cars,
                          List<CartypeBean.DataBean.VehiclesBean> hot) {
        this.context = mContext;

        this.vehicles = cars;

        this.hotVehicles = hot;

        inflater = LayoutInflater.from(context);  // 初始化布局填充器

        alphaIndexer = new HashMap<String, Integer>();

        sectionTitles = new String[vehicles.size()];

        // Example: initials "audi", "aston", "bmw" give A, A, B, so the map becomes {A=0, B=2}; if
        // a letter reappeared further down an unsorted list, put would overwrite it with the later
        // index.
        for (int i = 0; i < vehicles.size(); i++) {// 记录每组首字母第一次出现的位置
            String currentStr = getInitialLetter(vehicles.get(i)
                    .getInitial());
            String previewStr = (i - 1) >= 0 ? getInitialLetter(vehicles.get(
                    i - 1).getInitial()) : " ";
            if (!previewStr.equals(currentStr)) {
                String name = getInitialLetter(vehicles.get(i).getInitial());
                alphaIndexer.put(name, i);
                sectionTitles[i] = name;
            }
        }

    }

    @Override
    public int getCount() {
        return vehicles.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the hot grid and type 1 a brand row; both values stay below getViewTypeCount,
        // as the list requires.
        if (position == 0) {
            return position;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        /**
         * 第一个条目为热门车型
         */
        int type = getItemViewType(position);
        TextView carCategory;
        GridView carType;

        if (type == 0) {
            // The grid row is inflated anew on every call with a fresh grid adapter, and
            // convertView is ignored.
            convertView = inflater.inflate(R.layout.item_select_car_hot, null);
            carCategory = (TextView) convertView.findViewById(R.id.gridView_title);
            carCategory.setText(context.getString(R.string.text_hot_car));
            carType = (GridView) convertView.findViewById(R.id.cityGrideView);
            CarTypeGridAdapter carTypeAdapter = new CarTypeGridAdapter(context, hotVehicles);
            carType.setAdapter(carTypeAdapter);
            carType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // The grid position indexes hotVehicles, the same list the grid adapter shows, so
                // the picked name and id match the tapped cell.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ((SelectCartypeAty) context).onBrandPicked(hotVehicles.get(position).getName(), hotVehicles.get(position).getId());
                }
            });
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_select_car_all, null);
                holder = new CarTypeViewHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.car_brand_name);
                holder.logoImage = (ImageView) convertView.findViewById(R.id.logo);
                holder.headerText = (TextView) convertView.findViewById(R.id.header);
                convertView.setTag(holder);
            } else {
                // The list only recycles views of the same type, so a reused brand row carries the
                // holder set when it was inflated.
                holder = (CarTypeViewHolder) convertView.getTag();
            }
            holder.nameText.setText(vehicles.get(position).getName());
            String currentStr = getInitialLetter(vehicles.get(position)
                    .getInitial());
            String previewStr = (position - 1) >= 0 ? getInitialLetter(vehicles
                    .get(position - 1).getInitial()) : " ";
            // Hiding the header on rows whose letter matches the row above matters because a
            // recycled row may still show a header from its last bind.
            if (!previewStr.equals(currentStr)) {
                holder.headerText.setVisibility(View.VISIBLE);
                holder.headerText.setText(currentStr);
            } else {
                holder.headerText.setVisibility(View.GONE);
            }


            // skipMemoryCache makes Glide load the logo without its memory cache on every bind.
            Glide.with(context)
                    .load(vehicles.get(position).getImg())
                    .transform(new AvatarTransformation(context))
                    .skipMemoryCache(true)
                    .into(holder.logoImage);

            if (vehicles.get(position).isSelect()) {
                holder.nameText.setTextColor(Color.parseColor("#FF606C"));
            } else {
                holder.nameText.setTextColor(Color.parseColor("#656a73"));

            }

        }


        return convertView;
    }


    class CarTypeViewHolder {
        TextView nameText;
        ImageView logoImage;
        TextView headerText;
    }

    /**
     * 获取汉语拼音首字母
     */
    private String getInitialLetter(String str) {
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        // Only the first non-blank char counts: "benz" gives "B" and " audi" gives "A". A
        // non-letter start yields a string resource only when the untrimmed value is exactly "0",
        // "1" or "2"; any other non-letter start gives "#", as do null and blank input.
        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            if (str.equals("0")) {
                return context.getString(R.string.hot_car);
            } else if (str.equals("1")) {
                return context.getString(R.string.lately_car);
            } else if (str.equals("2")) {
                return context.getString(R.string.text_car);
            } else {
                return "#";
            }
        }
    }

}
