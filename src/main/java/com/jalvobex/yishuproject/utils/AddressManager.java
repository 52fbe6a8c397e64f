/*
 * Drives a bottom-sheet picker that walks the user down a province, city and district hierarchy,
 * fetching each level from a remote endpoint once the level above is chosen. The caller's
 * selection list is held and edited in place: index 0 holds the province, 1 the city and 2 the
 * district, so its size shows how deep the choice has gone. Tapping a row stores it, updates the
 * header tabs and fetches the next level, while tapping a header tab trims the selection back to
 * that level and reloads it. Only one of the three lists is shown at a time, set by whichever
 * fetch last returned data. When the sheet closes, the listener gets the selection if every level
 * the address type needs is filled.
 */
package com.jalvobex.yishuproject.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.AddressAdapter;
import com.jalvobex.yishuproject.bean.AddressListBean;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.SysArea;
import com.jalvobex.yishuproject.enums.AddressTyep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as the click handler for the province tab, city tab and close icon, but those views and
 * the selection list are bound only in showBottom, so showBottom must run before any click is
 * handled.
 */
public class AddressManager implements View.OnClickListener {

    private BottomSheetDialog bottomAddress;
    private RecyclerView recycler_district;
    private AddressAdapter adapterDistrict;
    private RecyclerView recycler_province;
    private AddressAdapter adapterProvince;
    private RecyclerView recycler_city;
    private AddressAdapter adapterCity;
    private Context context;
    /**
     * The selection path passed in by the caller, where index 0 is the province, 1 the city and 2
     * the district; the code keeps entries contiguous, so size 2 means province and city are
     * chosen.
     */
    private List<SysArea> lables;
    private TextView tv_province;
    private TextView tv_city;
    private TextView tv_district;
    private ImageView iv_close;
    /**
     * Decides how many levels a complete choice needs; initData and the dismiss listener act only
     * for PROVINCE_CITY and PROVINCE_CITY_DISTRICT.
     */
    private AddressTyep addressTyep;
    /**
     * These three list objects are the ones handed to the adapters, so fetches must clear and
     * refill them in place; assigning a new list would leave the adapters showing the old one.
     */
    private List<SysArea> provinceList = new ArrayList<>();
    private List<SysArea> cityList = new ArrayList<>();
    private List<SysArea> districtList = new ArrayList<>();
    /**
     * Must be set before the sheet is dismissed with a complete selection, because the dismiss
     * listener calls it without a null check.
     */
    private OnOptionsSelectListener onOptionsSelectListener;

    public void setOnOptionsSelectListener(OnOptionsSelectListener onOptionsSelectListener) {
        this.onOptionsSelectListener = onOptionsSelectListener;
    }

    /**
     * Builds the dialog and wires each of the three lists to its own adapter once; showBottom can
     * then be called repeatedly on the same instance.
     */
    public AddressManager(Context context) {
        this.context = context;
        bottomAddress = new BottomSheetDialog(context);
        bottomAddress.setContentView(R.layout.dialog_address_layout);
        // With cancel disabled, neither the back key nor a touch outside closes the sheet, so it
        // closes only through the close icon or a finished selection.
        bottomAddress.setCancelable(false);
        bottomAddress.setCanceledOnTouchOutside(false);
        // Each RecyclerView needs its own LayoutManager, since one manager cannot be attached to
        // two views at once.
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        LinearLayoutManager manager3 = new LinearLayoutManager(context);

        recycler_district = (RecyclerView) bottomAddress.findViewById(R.id.recycler_district);
        adapterDistrict = new AddressAdapter(R.layout.item_address, districtList, context);
        recycler_district.setLayoutManager(manager3);
        recycler_district.setAdapter(adapterDistrict);

        recycler_province = (RecyclerView) bottomAddress.findViewById(R.id.recycler_province);
        adapterProvince = new AddressAdapter(R.layout.item_address, provinceList, context);
        recycler_province.setLayoutManager(manager1);
        recycler_province.setAdapter(adapterProvince);

        recycler_city = (RecyclerView) bottomAddress.findViewById(R.id.recycler_city);
        adapterCity = new AddressAdapter(R.layout.item_address, cityList, context);
        recycler_city.setLayoutManager(manager2);
        recycler_city.setAdapter(adapterCity);
    }

    @Override
    public void onClick(View v) {
        // Header tabs act as a way back: tapping one drops every level below it and shows that
        // level's choices again.
        switch (v.getId()) {
            case R.id.iv_close:
                bottomAddress.dismiss();
                break;
            case R.id.tv_city:
                // Size 1 means only the province is chosen and the city list is already the
                // current step, so there is nothing to trim.
                if (lables.size() == 1) {
                    return;
                }
                if (lables.size() == 2) {
                    lables.remove(1);
                } else if (lables.size() == 3) {
                    lables.remove(2);
                    lables.remove(1);
                }
                tv_city.setText("请选择");
                tv_city.setVisibility(View.VISIBLE);
                tv_district.setVisibility(View.GONE);
                setLableColor(tv_city);
                // Reloads cities of the kept province; the fetch highlights no old city because
                // the selection now has a single entry.
                getCity(lables.get(0).getId());
                break;
            case R.id.tv_province:
                // An empty selection means the province list is already showing, so the tab click
                // is ignored.
                if (lables.size() == 0) {
                    return;
                }
                // Clearing the whole list also drops the province, so the province list reloads
                // with no highlighted row.
                lables.clear();
                tv_province.setText("请选择");
                tv_province.setVisibility(View.VISIBLE);
                tv_city.setVisibility(View.GONE);
                tv_district.setVisibility(View.GONE);
                setLableColor(tv_province);
                getProvince();
                break;
            default:
                break;
        }
    }

    /**
     * Binds the selection list and address type, attaches all click handlers, fills the tabs and
     * first list for the current selection, then shows the sheet fully expanded. Handlers are set
     * again on every call, so each call replaces the previous ones.
     */
    public void showBottom(List<SysArea> lables, AddressTyep addressTyep) {
        // The caller's list is kept, not copied, so every choice made in the sheet changes that
        // list directly.
        this.lables = lables;
        this.addressTyep = addressTyep;
        tv_province = (TextView) bottomAddress.findViewById(R.id.tv_province);
        tv_city = (TextView) bottomAddress.findViewById(R.id.tv_city);
        tv_district = (TextView) bottomAddress.findViewById(R.id.tv_district);
        iv_close = (ImageView) bottomAddress.findViewById(R.id.iv_close);
        tv_province.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        adapterProvince.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_box:
                        // Picking a province overwrites slot 0 when a province was already chosen,
                        // or appends it when the list was empty, and then moves on to the city
                        // step.
                        if (lables.size() > 0) {
                            lables.set(0, provinceList.get(position));
                        } else {
                            lables.add(provinceList.get(position));
                        }
                        tv_province.setText(lables.get(0).getName());
                        tv_province.setVisibility(View.VISIBLE);
                        tv_city.setText("请选择");
                        tv_city.setVisibility(View.VISIBLE);
                        tv_district.setVisibility(View.GONE);
                        setLableColor(tv_city);
                        getCity(lables.get(0).getId());
                        break;
                    default:
                        break;
                }
            }
        });

        adapterCity.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_box:
                        // A city needs a province in slot 0; with an empty selection the tap is
                        // ignored.
                        if (lables.size() < 1) {
                            break;
                        }
                        // Size above 1 means a city is already in slot 1, so it is replaced; with
                        // size 1 the city is appended as the second entry.
                        if (lables.size() > 1) {
                            lables.set(1, cityList.get(position));
                        } else {
                            lables.add(cityList.get(position));
                        }
                        tv_province.setText(lables.get(0).getName());
                        tv_province.setVisibility(View.VISIBLE);
                        tv_city.setText(lables.get(1).getName());
                        tv_city.setVisibility(View.VISIBLE);
                        setLableColor(tv_district);
                        // Types with a district level go on to load districts of the chosen city;
                        // for any other type the city finishes the choice and the sheet closes,
                        // which fires the dismiss listener.
                        if (addressTyep == AddressTyep.PROVINCE_CITY_DISTRICT || addressTyep == AddressTyep.CITY_DISTRICT) {
                            tv_district.setText("请选择");
                            tv_district.setVisibility(View.VISIBLE);
                            getDistrict(lables.get(1).getId());
                        } else {
                            bottomAddress.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        adapterDistrict.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_box:
                        // A district is stored only after both province and city are chosen;
                        // otherwise the tap does nothing.
                        if (lables.size() < 2) {
                            break;
                        }
                        // Size 3 means a district already sits in slot 2 and is replaced; size 2
                        // means it is appended.
                        if (lables.size() > 2) {
                            lables.set(2, districtList.get(position));
                        } else {
                            lables.add(districtList.get(position));
                        }
                        tv_province.setText(lables.get(0).getName());
                        tv_province.setVisibility(View.VISIBLE);
                        tv_city.setText(lables.get(1).getName());
                        tv_city.setVisibility(View.VISIBLE);
                        tv_district.setVisibility(View.VISIBLE);
                        tv_district.setText(lables.get(2).getName());
                        setLableColor(tv_district);
                        // Choosing a district always ends the picker; dismissal triggers the
                        // callback check below.
                        bottomAddress.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });


        // Runs before show so the tabs and the first fetch match the selection passed in.
        initData();
        // The sheet container is looked up through the dialog's delegate by the material library's
        // own view id to recolor its background and force it open.
        View parentView = bottomAddress.getDelegate().findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parentView);
        bottomAddress.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(context.getResources().getColor(R.color.bottomdialog_bg));
        bottomAddress.show();
        // Setting the expanded state after show opens the full sheet instead of a partly collapsed
        // peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Report the selection only once every level required by the address type has been chosen
        bottomAddress.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // CITY_DISTRICT and any other type reach the default branch, so no callback fires
                // for them here. For PROVINCE_CITY_DISTRICT, closing with the icon after picking
                // only province and city leaves size 2, which also gives no callback.
                switch (addressTyep) {
                    case PROVINCE_CITY:
                        if (lables.size() == 2) {
                            onOptionsSelectListener.onOptionsSelect(lables.get(0), lables.get(1), null);
                        }
                        break;
                    case PROVINCE_CITY_DISTRICT:
                        if (lables.size() == 3) {
                            onOptionsSelectListener.onOptionsSelect(lables.get(0), lables.get(1), lables.get(2));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sets up the tabs and loads the list for the step after the last chosen level, based on the
     * selection's size. A size not listed for the type, or a type other than the two handled,
     * leaves the tabs and lists as they are.
     */
    private void initData() {
        switch (addressTyep) {
            case PROVINCE_CITY:
                if (lables.size() == 0) {
                    tv_province.setText("请选择");
                    tv_province.setVisibility(View.VISIBLE);
                    tv_city.setVisibility(View.GONE);
                    tv_district.setVisibility(View.GONE);
                    setLableColor(tv_province);
                    getProvince();
                } else if (lables.size() == 1) {
                    tv_province.setText(lables.get(0).getName());
                    tv_province.setVisibility(View.VISIBLE);
                    tv_city.setText("请选择");
                    tv_city.setVisibility(View.VISIBLE);
                    tv_district.setVisibility(View.GONE);
                    setLableColor(tv_city);
                    getCity(lables.get(0).getId());
                } else if (lables.size() == 2) {
                    tv_province.setText(lables.get(0).getName());
                    tv_province.setVisibility(View.VISIBLE);
                    tv_city.setText(lables.get(1).getName());
                    tv_city.setVisibility(View.VISIBLE);
                    tv_district.setVisibility(View.GONE);
                    setLableColor(tv_city);
                    getCity(lables.get(0).getId());
                }
                break;
            case PROVINCE_CITY_DISTRICT:
                if (lables.size() == 0) {
                    tv_province.setText("请选择");
                    tv_province.setVisibility(View.VISIBLE);
                    tv_city.setVisibility(View.GONE);
                    tv_district.setVisibility(View.GONE);
                    setLableColor(tv_province);
                    getProvince();
                } else if (lables.size() == 1) {
                    tv_province.setText(lables.get(0).getName());
                    tv_province.setVisibility(View.VISIBLE);
                    tv_city.setText("请选择");
                    tv_city.setVisibility(View.VISIBLE);
                    tv_district.setVisibility(View.GONE);
                    setLableColor(tv_city);
                    getCity(lables.get(0).getId());
                } else if (lables.size() == 2) {
                    tv_province.setText(lables.get(0).getName());
                    tv_province.setVisibility(View.VISIBLE);
                    tv_city.setText(lables.get(1).getName());
                    tv_city.setVisibility(View.VISIBLE);
                    tv_district.setText("请选择");
                    tv_district.setVisibility(View.VISIBLE);
                    setLableColor(tv_district);
                    getDistrict(lables.get(1).getId());
                } else if (lables.size() == 3) {
                    tv_province.setText(lables.get(0).getName());
                    tv_province.setVisibility(View.VISIBLE);
                    tv_city.setText(lables.get(1).getName());
                    tv_city.setVisibility(View.VISIBLE);
                    tv_district.setVisibility(View.VISIBLE);
                    tv_district.setText(lables.get(2).getName());
                    setLableColor(tv_district);
                    getDistrict(lables.get(1).getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Highlights one tab with the active border and text color and resets the other two to the
     * inactive style; any view other than the three tabs changes nothing.
     */
    private void setLableColor(TextView textView) {
        switch (textView.getId()) {
            case R.id.tv_province:
                tv_province.setBackground(context.getResources().getDrawable(R.drawable.text_border1));
                tv_province.setTextColor(context.getResources().getColor(R.color.text_color13));
                tv_city.setBackground(context.getResources().getDrawable(R.drawable.text_border2));
                tv_city.setTextColor(context.getResources().getColor(R.color.text_color1));
                tv_district.setBackground(context.getResources().getDrawable(R.drawable.text_border2));
                tv_district.setTextColor(context.getResources().getColor(R.color.text_color1));
                break;
            case R.id.tv_city:
                tv_province.setBackground(context.getResources().getDrawable(R.drawable.text_border2));
                tv_province.setTextColor(context.getResources().getColor(R.color.text_color1));
                tv_city.setBackground(context.getResources().getDrawable(R.drawable.text_border1));
                tv_city.setTextColor(context.getResources().getColor(R.color.text_color13));
                tv_district.setBackground(context.getResources().getDrawable(R.drawable.text_border2));
                tv_district.setTextColor(context.getResources().getColor(R.color.text_color1));
                break;
            case R.id.tv_district:
                tv_province.setBackground(context.getResources().getDrawable(R.drawable.text_border2));
                tv_province.setTextColor(context.getResources().getColor(R.color.text_color1));
                tv_city.setBackground(context.getResources().getDrawable(R.drawable.text_border2));
                tv_city.setTextColor(context.getResources().getColor(R.color.text_color1));
                tv_district.setBackground(context.getResources().getDrawable(R.drawable.text_border1));
                tv_district.setTextColor(context.getResources().getColor(R.color.text_color13));
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the districts under the given city id and, on success, switches the sheet to the
     * district list. The callback writes views and the shared list, so it depends on the HTTP
     * helper delivering results on the main thread.
     */
    private void getDistrict(String cityID) {
        // The progress dialog is closed in both the failure and response callbacks, so each
        // request path ends it once.
        ProgressDialog.getInstance().show(context);
        String url = "https://beta-api.example/video/prod-api/app-service/province-city-area-service/findAllAreaList.do";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("parentId", cityID);
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(context, e.toString());
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                // A null body leaves the current list and visible step unchanged.
                if (response != null) {
                    try {
                        BaseBean<AddressListBean> data = JSONUtil.fromJson(response, new TypeToken<BaseBean<AddressListBean>>() {
                        }.getType());
                        // Only a ret of "200" counts as success; any other value shows the
                        // server's message and keeps the old list.
                        if (data.getRet().equals("200")) {
                            // A success with no data or no list leaves the current list and
                            // visible step as they were.
                            if (data.getData() != null && data.getData().getList() != null) {
                                recycler_district.setVisibility(View.VISIBLE);
                                recycler_city.setVisibility(View.GONE);
                                recycler_province.setVisibility(View.GONE);
                                // Clearing and refilling in place keeps the adapter bound to the
                                // same list object.
                                districtList.clear();
                                districtList.addAll(data.getData().getList());
                                // A district in slot 2 means a choice is being reopened, so its id
                                // is marked selected to highlight the matching row.
                                if (lables.size() > 2) {
                                    if (!TextUtils.isEmpty(lables.get(2).getId())) {
                                        adapterDistrict.setSelectID(lables.get(2).getId());
                                    }
                                }
                                adapterDistrict.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(context, data.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * Same request and response flow as getDistrict, but loads cities under the given province id
     * into the city list and highlights the city in slot 1 if there is one.
     */
    private void getCity(String provinceID) {
        ProgressDialog.getInstance().show(context);
        String url = "https://beta-api.example/video/prod-api/app-service/province-city-area-service/findAllCityList.do";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("parentId", provinceID);
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(context, e.toString());
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<AddressListBean> data = JSONUtil.fromJson(response, new TypeToken<BaseBean<AddressListBean>>() {
                        }.getType());
                        if (data.getRet().equals("200")) {
                            if (data.getData() != null && data.getData().getList() != null) {
                                recycler_city.setVisibility(View.VISIBLE);
                                recycler_district.setVisibility(View.GONE);
                                recycler_province.setVisibility(View.GONE);
                                cityList.clear();
                                cityList.addAll(data.getData().getList());
                                // Slot 1 exists only once a city was chosen, for example when
                                // reopening a saved address or after a province change that keeps
                                // the earlier city entry.
                                if (lables.size() > 1) {
                                    if (!TextUtils.isEmpty(lables.get(1).getId())) {
                                        adapterCity.setSelectID(lables.get(1).getId());
                                    }
                                }
                                adapterCity.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(context, data.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * Same flow as the other fetches with an empty parameter map, since provinces are the top
     * level; the province in slot 0, if any, is highlighted.
     */
    private void getProvince() {
        ProgressDialog.getInstance().show(context);
        String url = "https://beta-api.example/video/prod-api/app-service/province-city-area-service/findAllProvinceList.do";
        HashMap<String, String> paramsMap = new HashMap<>();
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(context, e.toString());
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<AddressListBean> data = JSONUtil.fromJson(response, new TypeToken<BaseBean<AddressListBean>>() {
                        }.getType());
                        if (data.getRet().equals("200")) {
                            if (data.getData() != null && data.getData().getList() != null) {
                                recycler_province.setVisibility(View.VISIBLE);
                                recycler_district.setVisibility(View.GONE);
                                recycler_city.setVisibility(View.GONE);
                                provinceList.clear();
                                provinceList.addAll(data.getData().getList());
                                if (lables.size() > 0) {
                                    if (!TextUtils.isEmpty(lables.get(0).getId())) {
                                        adapterProvince.setSelectID(lables.get(0).getId());
                                    }
                                }
                                adapterProvince.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(context, data.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * Receives the chosen areas when the sheet closes; for PROVINCE_CITY the district argument is
     * always null.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(SysArea province, SysArea city, SysArea district);
    }
}
