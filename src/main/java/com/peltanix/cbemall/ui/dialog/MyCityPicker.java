/*
 * Loads a province, city and area hierarchy from a JSON asset and shows it in a cascading options
 * picker, then reports the chosen triple to a listener. initData must run before show or the
 * getters: it reads the asset through JsonFileReader, parses it with parseData into the province
 * list, and builds two nested lists that line up with it by index. show hands these lists to the
 * picker, and its select callback resolves the picked positions against the same lists. The
 * context saved in initData is also the one show builds the picker with.
 */
package com.peltanix.cbemall.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.peltanix.cbemall.ui.activity.bean.CityJsonBean;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;

public class MyCityPicker {
    private Context context;
    /**
     * Filled by parseData; index i here matches options2Items.get(i) and options3Items.get(i).
     */
    private ArrayList<CityJsonBean> jsonBean;//省份

    private ArrayList<ArrayList<CityJsonBean.CityBean>> options2Items = new ArrayList<>();//城市
    /**
     * options3Items.get(p).get(c) holds the areas of city c in province p, so every level is
     * addressed by the positions the picker returns.
     */
    private ArrayList<ArrayList<ArrayList<CityJsonBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();//县

    private OnCityPickerClickListener listener;

    public void setListener(OnCityPickerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Calling this again reparses the asset; the clear calls stop the city and area lists from
     * growing past the province list.
     */
    public void initData(Context context) {
        this.context = context;
        String json = JsonFileReader.getJson(context, "city.json");//获取json文件
        // If the asset could not be read or is not a JSON array, this is empty and the loop below
        // adds nothing.
        jsonBean = parseData(json);//省份数据

        options2Items.clear();
        options3Items.clear();
        //  --遍历对象添加数据--
        for (int i = 0; i < jsonBean.size(); i++) {

            //该省的城市
            ArrayList<CityJsonBean.CityBean> CityList = new ArrayList<>();

            //单个城市的县的集合，方便属性关联
            ArrayList<ArrayList<CityJsonBean.CityBean.AreaBean>> Province_AreaList = new ArrayList<>();

            //遍历该省的所有城市
            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {
                CityList.add(jsonBean.get(i).getCity().get(c));
                ArrayList<CityJsonBean.CityBean.AreaBean> Area_List = new ArrayList<>();
                // A city with a null or empty area list gets one empty AreaBean, so its third
                // column always has an entry and area index 0 resolves instead of going out of
                // range.
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    Area_List.add(new CityJsonBean.CityBean.AreaBean());
                } else {
                    Area_List.addAll(jsonBean.get(i).getCity().get(c).getArea());
                }
                Province_AreaList.add(Area_List);//县
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }

    }


    /**
     * 省
     */
    public ArrayList<CityJsonBean> getProvinces() {
        // Returns the field itself, so changes made by a caller show up in later picks.
        return jsonBean;
    }

    /**
     * 市
     */
    public ArrayList<ArrayList<CityJsonBean.CityBean>> getCitys() {
        return options2Items;
    }

    /**
     * Each array element is turned back into text and mapped to CityJsonBean by Gson. Any
     * exception stops the loop, prints the trace and returns the entries parsed so far. That
     * includes invalid JSON, or a non-object element where optJSONObject yields null.
     */
    public ArrayList<CityJsonBean> parseData(String result) {//Gson 解析
        ArrayList<CityJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * Delegates with an empty title, which the two-argument form does not use anyway.
     */
    public void show(int count) {
        show("", count);
    }

    /**
     * @param title 未使用
     * @param count 选择级数  2 二级匹配  3 三级匹配
     */
    public void show(String title, int count) {
        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            // Looks up all three levels for both 2 and 3 levels; the placeholder area added in
            // initData keeps area index 0 valid for every city.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                CityJsonBean cityInfoBean = jsonBean.get(options1);
                CityJsonBean.CityBean cityBean = options2Items.get(options1).get(options2);
                CityJsonBean.CityBean.AreaBean areaBean = options3Items.get(options1).get(options2).get(options3);

                if (listener != null)
                    listener.onSelect(cityInfoBean, cityBean, areaBean);

            }
        })
                .setCyclic(false, false, false)
                .setTitleText("") //标题
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#ebebeb"))//分隔线颜色
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(15)
                .setTitleSize(12)
                .setOutSideCancelable(true)
                .build();


        //判断选择级数，添加数据
        switch (count) {
            // Any count other than 2 or 3 gives the picker no data before it is shown.
            case 2:
                pvOptions.setPicker(jsonBean, options2Items);
                break;
            case 3:
                pvOptions.setPicker(jsonBean, options2Items, options3Items);
                break;
        }

        //显示
        pvOptions.show();
    }

    //读取json文件工具类
    public static class JsonFileReader {
        /**
         * Reads the whole asset into memory in 1024-byte chunks. On IOException it returns the
         * bytes read so far, or an empty string if open failed. toString decodes with the platform
         * default charset.
         */
        public static String getJson(Context context, String fileName) {

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try (InputStream inputStream = context.getAssets().open(fileName);
                 BufferedInputStream bufferedStream = new BufferedInputStream(inputStream)) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = bufferedStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return outputStream.toString();
        }
    }

    public interface OnCityPickerClickListener {
        void onSelect(CityJsonBean cityInfoBean, CityJsonBean.CityBean cityBean, CityJsonBean.CityBean.AreaBean areaBean);
    }

}
