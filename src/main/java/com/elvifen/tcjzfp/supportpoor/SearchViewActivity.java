/*
 * Search screen that looks up towns, villages or poor households by name and shows the user's
 * earlier picks as a history list. Typing (through afterTextChanged) or pressing the keyboard
 * search key sends any query of two or more characters to one of three presenters, chosen by the
 * label in mActivitySearchType. Each presenter's found-callback rebuilds the SearchDropdown under
 * the edit box. Picking an entry writes a SearchHistory row through historyDao and opens the
 * matching detail screen, and onResume reloads that history into the adapter on return. townCode
 * and villageCode from the launching Intent narrow village and household searches.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.tcjzfp.R;
import com.elvifen.tcjzfp.adapter.SearchResultAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.entity.SearchHistory;
import com.elvifen.tcjzfp.dao.SearchHistoryDao;
import com.elvifen.tcjzfp.presenter.HouseSearchCallback;
import com.elvifen.tcjzfp.presenter.HouseSearchPresenter;
import com.elvifen.tcjzfp.presenter.TownSearchCallback;
import com.elvifen.tcjzfp.presenter.TownSearchPresenter;
import com.elvifen.tcjzfp.presenter.VillageListPresenter;
import com.elvifen.tcjzfp.presenter.VillageListView;
import com.elvifen.tcjzfp.javabean.TownListBean;
import com.elvifen.tcjzfp.javabean.poormanage.PoorPerson;
import com.elvifen.tcjzfp.javabean.poormanage.VillageListbean;
import com.elvifen.tcjzfp.view.SearchDropdown;
import com.elvifen.tcjzfp.view.TypeSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchViewActivity extends BaseActivity implements TextWatcher {
    /**
     * Value of the "town_code" extra, passed to searchVillage to limit village results; it is null
     * if the extra is absent.
     */
    private String townCode;
    /**
     * Value of the "villagecode" extra, passed as the first argument to searchHouse.
     */
    private String villageCode;
    @Bind(R.id.activity_search_xrecyle)
    XRecyclerView mActivitySearchXrecyle;
    @Bind(R.id.activity_search_claerhistory)
    TextView mActivitySearcClaerhistory;
    @Bind(R.id.activity_search_type)
    TextView mActivitySearchType;
    @Bind(R.id.activity_search_ll)
    LinearLayout mActivitySearchLl;
    @Bind(R.id.activity_search_edit)
    EditText mActivitySearchEdit;
    @Bind(R.id.activity_search_claer)
    Button mActivitySearchClaer;
    /**
     * Popup under the search box. It is replaced by a new instance on every non-empty result, and
     * the old one is dismissed first, so only the latest instance can still be showing.
     */
    private SearchDropdown dropdown;
    private SearchHistoryDao historyDao;
    private SearchResultAdapter resultAdapter;
    /**
     * Same list instance the adapter was built with. It is refilled in place (clear, then addAll)
     * rather than reassigned, so notifyDataSetChanged sees the new rows.
     */
    private List<SearchHistory> historyList;
    private String searchType;
    private TownSearchPresenter townPresenter;
    private VillageListPresenter villagePresenter;
    private HouseSearchPresenter housePresenter;
    /**
     * Names for the current dropdown, in the same order as the result list, so a dropdown position
     * indexes both lists.
     */
    private List<String> searchNames;

    /**
     * 内容视图 *
     */
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_searchviewnew);
    }

    @Override
    public void initData() {
        // A type tag of "2" starts the label on 乡镇 (town) and "3" on 村 (village); any other value,
        // including a missing extra, starts it on 户 (household). Later searches are decided by the
        // label text, not by this tag.
        searchType = getIntent().getStringExtra("typetag");
        townCode = getIntent().getStringExtra("town_code");
        villageCode = getIntent().getStringExtra("villagecode");
        if ("2".equals(searchType))
            mActivitySearchType.setText("乡镇");
        else if ("3".equals(searchType))
            mActivitySearchType.setText("村");
        else
            mActivitySearchType.setText("户");
        //用于乡镇，村名的实时搜索
        searchNames = new ArrayList<>();
        // An empty dropdown is created up front, so the dismiss calls in onResume and in the
        // result callbacks have an instance to act on before any results arrive.
        dropdown = new SearchDropdown(this, searchNames);

        mActivitySearchEdit.addTextChangedListener(this);
        // The views given this as click listener are the same ids that onMyClick switches on.
        mActivitySearchClaer.setOnClickListener(this);
        mActivitySearcClaerhistory.setOnClickListener(this);
        mActivitySearchLl.setOnClickListener(this);
        mActivitySearchEdit.setOnClickListener(this);
        historyDao = SearchHistoryDao.getInstance(this);

        historyList = new ArrayList<>();
        // The adapter holds historyList, which stays empty until onResume loads the saved history.
        resultAdapter = new SearchResultAdapter(this, R.layout.item_popwindow_search, historyList);
        mActivitySearchXrecyle.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // Handles the keyboard search key. It hides the keyboard, then runs the same type-based
        // dispatch as afterTextChanged, but on the untrimmed text: "  a" (length 3) is sent here,
        // while afterTextChanged skips it (trimmed length 1). It returns true only when a query
        // was sent; other actions, short text or an unknown label return false.
        mActivitySearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理事件
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    String searchTypeString = mActivitySearchType.getText().toString();
                    String searchName = mActivitySearchEdit.getText().toString();
                    if (!searchTypeString.isEmpty()) {
                        if (searchTypeString.equals("乡镇")) {
                            if (searchName.length() >= 2) {
                                townPresenter.searchTown(searchName);
                                return true;
                            }
                        } else if (searchTypeString.equals("村")) {
                            if (searchName.length() >= 2) {
                                villagePresenter.searchVillage(searchName, townCode);
                                return true;
                            }
                        } else if (searchTypeString.equals("户")) {
                            if (searchName.length() >= 2) {
                                housePresenter.searchHouse(villageCode, searchName);
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        });

        //乡镇搜索
        townPresenter = new TownSearchPresenter(this, new TownSearchCallback() {
            @Override
            public void onNetworkStart() {

            }

            @Override
            public void onNetworkFinish() {

            }

            @Override
            public void onRefreshStart() {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onTownListLoaded(List<TownListBean.DataBean.TownBean> towns) {

            }

            // Town results: the names are copied in list order into a fresh searchNames, the old
            // popup is dismissed, and a new one is shown below the edit box. An empty result
            // leaves searchNames cleared and shows no new popup. The click handler captures this
            // call's towns list, so position 1 opens towns.get(1).
            @Override
            public void onTownsFound(final List<TownListBean.DataBean.TownBean> towns) {
                searchNames.clear();
                if (towns.size() > 0) {
                    searchNames = new ArrayList<>();
                    for (int i = 0; i < towns.size(); i++) {
                        searchNames.add(towns.get(i).getName());
                    }
                    dropdown.dismiss();
                    dropdown = new SearchDropdown(SearchViewActivity.this, searchNames);
                    dropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent towendetailintent = new Intent(SearchViewActivity.this, TownDetailActivity.class);
                            towendetailintent.putExtra("towncode", towns.get(position).getCode());
                            towendetailintent.putExtra("townname", towns.get(position).getName());
                            // The history id is the town code parsed as a long, and Long.parseLong
                            // throws NumberFormatException on a non-numeric code. Type "2" marks a
                            // town, and the four trailing fields, filled only for households, stay
                            // empty.
                            historyDao.insert(new SearchHistory(Long.parseLong(towns.get(position).getCode()), "2", towns.get(position).getCode(), towns.get(position).getName(), "", "", "", ""));
                            startActivity(towendetailintent);
                        }
                    });
                    dropdown.showBelow(findViewById(R.id.activity_search_edit));
                }
            }

            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onSearchStart() {

            }

            @Override
            public void onSearchFinish() {

            }

            @Override
            public void onSearchError(String message) {

            }
        });

        //村搜索
        villagePresenter = new VillageListPresenter(new VillageListView() {
            @Override
            public void onVillageListLoaded(List<VillageListbean.Village.VillagesBean> villages) {

            }

            // Village results go through the same rebuild-and-show steps as towns; picking one
            // opens VillgeDetailActivity with the village's code and name.
            @Override
            public void onVillagesFound(final List<VillageListbean.Village.VillagesBean> villages) {
                searchNames.clear();
                if (villages.size() > 0) {
                    searchNames = new ArrayList<>();
                    for (int i = 0; i < villages.size(); i++) {
                        searchNames.add(villages.get(i).getName());
                    }
                    dropdown.dismiss();
                    dropdown = new SearchDropdown(SearchViewActivity.this, searchNames);
                    dropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent villageIntent = new Intent(SearchViewActivity.this, VillgeDetailActivity.class);
                            villageIntent.putExtra("code", villages.get(position).getCode());
                            villageIntent.putExtra("name", villages.get(position).getName());
                            // Type "3" marks a village in history, and the village code doubles as
                            // the row id.
                            historyDao.insert(new SearchHistory(Long.parseLong(villages.get(position).getCode()), "3", villages.get(position).getCode(), villages.get(position).getName(), "", "", "", ""));
                            startActivity(villageIntent);

                        }
                    });
                    dropdown.showBelow(findViewById(R.id.activity_search_edit));
                }
            }

            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onSearchStart() {

            }

            @Override
            public void onSearchFinish() {

            }

            @Override
            public void onSearchError(String message) {

            }

            @Override
            public void onNetworkStart() {

            }

            @Override
            public void onNetworkFinish() {

            }

            @Override
            public void onRefreshStart() {

            }

            @Override
            public void onRefreshFinish() {

            }
        }, this);

        //贫困户搜索
        housePresenter = new HouseSearchPresenter(this, new HouseSearchCallback() {
            @Override
            public void onHouseListLoaded(List<PoorPerson.DataBean.HousesBean> housesBeans) {

            }

            // Household results use the same dropdown rebuild. A pick passes income, the combined
            // town and village name, the type and the mobile number to PoorListDetailActivity.
            @Override
            public void onHousesFound(final List<PoorPerson.DataBean.HousesBean> houses) {
                searchNames.clear();
                if (houses.size() > 0) {
                    searchNames = new ArrayList<>();
                    for (int i = 0; i < houses.size(); i++) {
                        searchNames.add(houses.get(i).getName());
                    }
                    dropdown.dismiss();
                    dropdown = new SearchDropdown(SearchViewActivity.this, searchNames);
                    dropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent houseIntent = new Intent(SearchViewActivity.this, PoorListDetailActivity.class);
                            houseIntent.putExtra("housecode", houses.get(position).getCode());
                            houseIntent.putExtra("poorname", houses.get(position).getName());
                            houseIntent.putExtra("total_inconme", houses.get(position).getIncome());
                            houseIntent.putExtra("where", houses.get(position).getTown_name() + houses.get(position).getVillage_name());
                            houseIntent.putExtra("poorattr", houses.get(position).getType());
                            houseIntent.putExtra("mobile", houses.get(position).getMobile());
                            historyDao.loadAll();
                            // Type "4" marks a household. Unlike towns and villages, all eight
                            // fields are filled, including the concatenated town+village place, so
                            // the history row carries the same values sent in the Intent.
                            historyDao.insert(new SearchHistory(Long.parseLong(houses.get(position).getCode()), "4", houses.get(position).getCode(), houses.get(position).getName(),
                                    houses.get(position).getIncome(), houses.get(position).getTown_name() + houses.get(position).getVillage_name()
                                    , houses.get(position).getType(), houses.get(position).getMobile()));
                            startActivity(houseIntent);
                        }
                    });
                    dropdown.showBelow(findViewById(R.id.activity_search_edit));
                }
            }
        });
    }

    /**
     * 标题栏 *
     */

    @Override
    public void initTitleBar() {
        TitleBar titleBar = new TitleBar(this);
        // The left title-bar control closes this screen.
        titleBar.setTitle("搜索").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchViewActivity.this.finish();
            }
        });
    }

    /**
     * 初始化RecyclerView *
     */
    @Override
    public void initRecycler() {
        // Uses resultAdapter, so initData must already have created it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mActivitySearchXrecyle.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are turned off because the list shows locally stored
        // history only.
        mActivitySearchXrecyle.setPullRefreshEnabled(false);
        mActivitySearchXrecyle.setLoadingMoreEnabled(false);
        mActivitySearchXrecyle.setAdapter(resultAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first show and on every return from a detail screen, so a row inserted by a pick
        // appears in the history list.
        List<SearchHistory> list = historyDao.loadAll();
        historyList.clear();
        historyList.addAll(list);
        resultAdapter.notifyDataSetChanged();
        // Closes any result popup that was still open when a detail screen was launched.
        dropdown.dismiss();
    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            // Clears both the displayed list and the stored table, and notifies the adapter after
            // the delete.
            case R.id.activity_search_claerhistory:
                //清除记录
                ToastUtils.showShortToast("历史记录已清空");
                historyList.clear();
                historyDao.deleteAll();
                resultAdapter.notifyDataSetChanged();
                break;
            // Opens a chooser for 乡镇/村/户; positions 0, 1 and 2 map to those labels in that order.
            case R.id.activity_search_ll:
                List<String> list = new ArrayList<>();
                list.add("乡镇");
                list.add("村");
                list.add("户");

                final TypeSelectDialog typeDialog = new TypeSelectDialog(SearchViewActivity.this, list);
                typeDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                mActivitySearchType.setText("乡镇");
                                // Clearing the text fires afterTextChanged with an empty string,
                                // which sends no query and hides the clear button.
                                mActivitySearchEdit.setText("");
                                typeDialog.dismiss();
                                break;
                            case 1:
                                mActivitySearchType.setText("村");
                                mActivitySearchEdit.setText("");
                                typeDialog.dismiss();
                                break;
                            case 2:
                                mActivitySearchType.setText("户");
                                mActivitySearchEdit.setText("");
                                typeDialog.dismiss();
                                break;

                            default:
                                break;
                        }
                    }
                });
                typeDialog.showBelow(findViewById(R.id.activity_search_ll));
                break;
            // Tapping the search box clears it, the same as the clear button.
            case R.id.activity_search_edit:
                mActivitySearchEdit.setText("");
                break;
            case R.id.activity_search_claer:
                mActivitySearchEdit.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is trimmed, so "ab " (3 chars) searches for "ab". Fewer than two characters
        // after trimming sends nothing, and an unrecognised label sends nothing either.
        String searchName = mActivitySearchEdit.getText().toString().trim();
        String searchTypeString = mActivitySearchType.getText().toString();
        if (searchTypeString.equals("乡镇")) {
            if (searchName.length() >= 2) {
                townPresenter.searchTown(searchName);
            }
        } else if (searchTypeString.equals("村")) {
            if (searchName.length() >= 2) {
                villagePresenter.searchVillage(searchName, townCode);
            }
        } else if (searchTypeString.equals("户")) {
            if (searchName.length() >= 2) {
                housePresenter.searchHouse(villageCode, searchName);
            }
        }
        // The clear button shows only while the trimmed text is non-empty, so whitespace-only
        // input hides it.
        if (searchName.isEmpty()) {
            mActivitySearchClaer.setVisibility(View.GONE);
        } else {
            mActivitySearchClaer.setVisibility(View.VISIBLE);
        }
    }
}
