/*
 * Builds one flat list for a city picker that mixes String headers with CityBean rows. The list
 * has a located-city section, a hot-city section, and then all cities grouped under pinyin initial
 * letters. letterIndexMap records where each letter header sits, so a side index can jump to it.
 * loadCities fills everything and also stores the Activity used for colours. getItemViewType tells
 * headers from cities by element type, onBindViewHolder casts to match, and taps on a city go to
 * the listener set through setOnItemClickListener.
 */
package com.zy.gaode.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PreferenceHelper;
import com.zy.gaode.R;
import com.zy.gaode.bean.CityBean;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int HEADER_TYPE = 0;
    public static final int ITEM_TYPE = 1;

    /**
     * Each element is either a String, which is shown as a header, or a CityBean, which is shown
     * as a city. onBindViewHolder casts by that split.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Maps a letter to the index of its header in items. Only the alphabetical section is
     * recorded, not the located or hot section titles.
     */
    public Map<String, Integer> letterIndexMap = new HashMap<>();  // 用于快速定位
    /**
     * Set by loadCities. items is empty until then, so no city row is bound before this field is
     * set.
     */
    public Activity activity;
    public CityClickListener clickListener; // 监听器

    public void loadCities(Activity activity, List<CityBean> cities) {
        this.activity = activity;
        // Both are cleared so that a reload replaces the list instead of adding to it.
        items.clear();
        letterIndexMap.clear();

        List<CityBean> citiesWithHeader = new ArrayList<>();
        List<CityBean> citiesWithoutHeader = new ArrayList<>();

        // 分离城市
        for (CityBean city : cities) {
            // A city whose name contains any of these six names goes to the hot section. It also
            // stays in cities, so it appears a second time under its letter.
            if (city.getCityName().contains("北京") || city.getCityName().contains("上海") ||
                    city.getCityName().contains("深圳") || city.getCityName().contains("广州") ||
                    city.getCityName().contains("杭州") || city.getCityName().contains("南京")) {
                citiesWithHeader.add(city);
            } else {
                citiesWithoutHeader.add(city);
            }
        }

        // The located section shows the list saved under key city, with its first entry
        // highlighted. If that list is empty, a 点击定位 entry flagged as location is shown in its
        // place.
        List<CityBean> localCities = PreferenceHelper.getInstance().getCityList("city");
        items.add("定位城市");
        if (!localCities.isEmpty()) {
            localCities.get(0).setLocation(true);
            items.addAll(localCities);
        } else {
            CityBean city = new CityBean();
            city.setCityName("点击定位");
            city.setLocation(true);
            localCities.add(0, city);
            items.addAll(localCities);
        }

        // 热门城市
        if (!citiesWithHeader.isEmpty()) {
            items.add("热门城市");
            items.addAll(citiesWithHeader);
        }

        // 按首字母对cities排序
        Collections.sort(cities, (s1, s2) -> compareByLetter(s1, s2));

        // 先将"重庆"找到并删除
        CityBean chongqingCity = null;
        // The sort above reorders the caller's list in place. It compares by first pinyin letter
        // only, and Collections.sort is stable, so names that share a letter keep their input
        // order. The three blocks below each take out the first name containing 重庆, 长春 or 长沙 and
        // put it back right after the first city whose computed initial is C.
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getCityName().contains("重庆")) {
                chongqingCity = cities.remove(i); // 先从列表中移除
                break;
            }
        }


        // 将包含"重庆"的城市移到C开头的城市下面
        if (chongqingCity != null) {
            // If no remaining city has a C initial, 重庆 is not added back and drops out of the
            // list. The same holds for the two moves below.
            for (int i = 0; i < cities.size(); i++) {
                if (Pinyin.toPinyin(cities.get(i).getCityName().charAt(0)).substring(0, 1).equalsIgnoreCase("C")) {
                    cities.add(i + 1, chongqingCity);
                    break;
                }
            }
        }

        CityBean changchun = null;

        // 先将"长春"找到并删除
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getCityName().contains("长春")) {
                changchun = cities.remove(i);  // 从 cities 中删除并保存到 changchun
                break;
            }
        }

        // 然后将"长春"加回到 C 开头城市之后
        if (changchun != null) {
            // When the first C city is none of the three, each insert goes to the same index, so
            // the final order is that city, then 长沙, 长春 and 重庆, then the other C cities.
            for (int i = 0; i < cities.size(); i++) {
                if (Pinyin.toPinyin(cities.get(i).getCityName().charAt(0)).substring(0, 1).equalsIgnoreCase("C")) {
                    cities.add(i + 1, changchun);  // 插入到 C 开头城市后面
                    break;
                }
            }
        }

        CityBean changsha = null;

        // 先将"长沙"找到并删除
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getCityName().contains("长沙")) {
                changsha = cities.remove(i);  // 从 cities 中删除并保存到 changsha
                break;
            }
        }
        // 然后将"长沙"加回到 C 开头城市之后
        if (changsha != null) {
            for (int i = 0; i < cities.size(); i++) {
                if (Pinyin.toPinyin(cities.get(i).getCityName().charAt(0)).substring(0, 1).equalsIgnoreCase("C")) {
                    cities.add(i + 1, changsha);  // 插入到 C 开头城市后面
                    break;
                }
            }
        }
        // Adds a letter header whenever the initial changes. Example: initials A, A, B give header
        // A, city, city, header B, city. The three moved cities are forced to C so they extend the
        // C group instead of opening a new header.
        String lastLetter = "";
        for (CityBean city : cities) {
            String letterForCity;
            if (city.getCityName().contains("重庆") || city.getCityName().contains("长春") || city.getCityName().contains("长沙")) {
                letterForCity = "C"; // 强制C开头
            } else {
                letterForCity = Pinyin.toPinyin(city.getCityName().charAt(0)).substring(0, 1);
            }
            if (!letterForCity.equals(lastLetter)) {
                items.add(letterForCity); // 插入字母头
                lastLetter = letterForCity;
                // Records the header's own index, taken right after it is added. That count
                // includes the located and hot sections above, so the value is a direct adapter
                // position.
                letterIndexMap.put(letterForCity, items.size() - 1); // 记录字母在列表中的索引
            }
            items.add(city); // 插入城市
        }
        // Redraws the whole list, because every position may have shifted.
        notifyDataSetChanged(); // 通知数据变化
    }

    /**
     * Uses only the first letter of the first character's pinyin, so two cities that share an
     * initial compare as equal.
     */
    public static int compareByLetter(CityBean city1, CityBean city2) {
        String letter1 = Pinyin.toPinyin(city1.getCityName().charAt(0)).substring(0, 1);
        String letter2 = Pinyin.toPinyin(city2.getCityName().charAt(0)).substring(0, 1);
        return letter1.compareTo(letter2);
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof String) {
            return HEADER_TYPE; // 字母头
        }
        return ITEM_TYPE; // 城市项
    }

    /**
     * Returns -1 for any letter that has no header, and also for the located and hot section
     * titles, which are not recorded.
     */
    public int getLetterPosition(String letter) {
        Integer position = letterIndexMap.get(letter);
        return (position != null) ? position : -1;  // 如果找到返回索引，否则返回-1
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
            return new CityViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.titleView.setText((String) items.get(position));
        } else {
            CityViewHolder cityViewHolder = (CityViewHolder) holder;
            CityBean cityInfo = (CityBean) items.get(position);
            TextView cityView = cityViewHolder.cityView;
            // The location flag picks the highlighted style. Both branches set the background and
            // the text colour, so a recycled view never keeps the other style.
            if (cityInfo.isLocation()) {
                cityView.setBackgroundResource(R.drawable.bg_4c71ff_6);
                cityView.setTextColor(ContextCompat.getColor(activity, R.color.color_ffffff));
            } else {
                cityView.setBackgroundResource(R.drawable.bg_f4f4f4_6);
                cityView.setTextColor(ContextCompat.getColor(activity, R.color.color_1a1a1a));
            }
            cityView.setText(cityInfo.getCityName());
            // cityInfo is captured at each bind, so a tap reports the city that row currently
            // shows, including the 点击定位 entry. The listener field is read at tap time.
            cityView.setOnClickListener(new View.OnClickListener() { // 设置点击监听
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onCityClick(cityInfo); // 传递当前选中的城市
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;


        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvHeader);
        }
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityView;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityView = itemView.findViewById(R.id.tvCity);
        }
    }

    public interface CityClickListener {
        void onCityClick(CityBean cityInfo); // 监听城市点击事件
    }

    // 设置监听器
    public void setOnItemClickListener(CityClickListener listener) {
        this.clickListener = listener;
    }
}
