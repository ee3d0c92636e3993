package com.dalvatra.foodlens.sdk.ui.app.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.activity.base.BaseFoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.app.fragment.common.BaseFragment
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.app.viewholder.search.ViewHolderCustomFood
import com.dalvatra.foodlens.sdk.ui.app.viewholder.search.ViewHolderCustomFoodHeader
import com.dalvatra.foodlens.sdk.ui.define.Defines
import com.dalvatra.foodlens.sdk.ui.network.models.Food
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition
import com.dalvatra.foodlens.sdk.ui.widget.listview.ListPopupWindows
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.OnSDKRecyclerViewHolderEventListener
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewAdapter
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

/**
 * 커스텀 음식 프레그먼트
 */
class CustomFoodFragment : BaseFragment(), OnSDKRecyclerViewHolderEventListener {
    // 어댑터
    private lateinit var adapter: SDKRecyclerViewAdapter

    // 홀더명
    private val HOLDER_CUSTOM_FOOD_HEADER = ViewHolderCustomFoodHeader::class.java.name.hashCode()
    /**
     * View types are the holder class names' hash codes. The header and food types must differ, or
     * every row would be built as the same holder.
     */
    private val HOLDER_CUSTOM_FOOD = ViewHolderCustomFood::class.java.name.hashCode()

    // 커스텀 음식 리스트
    private val foodList = ArrayList<Nutrition>()

    /**
     * 프레그먼트가 생성될 때 호출되는 콜백입니다.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 어댑터 프로바이더 설정
        val o: SDKRecyclerViewAdapter.Provider = object : SDKRecyclerViewAdapter.Provider {
            override fun getSupportItemCount(): Int {
                return foodList.size
            }

            override fun getSupportItemViewType(position: Int): Int {
                // 위치에 따라 홀더를 구분합니다.
                return if (position == 0)
                    HOLDER_CUSTOM_FOOD_HEADER
                else
                    HOLDER_CUSTOM_FOOD
            }

            override fun getSupportItem(viewType: Int, position: Int): Any? {
                // 리스트에서 지정된 위치의 음식을 가져옵니다.
                return try {
                    // Rows are offset by the one header row, so position 3 reads foodList[2]. For
                    // the header at position 0, index -1 throws, and the catch returns null, so
                    // the header holder gets no item.
                    foodList[position - itemHeaderCount]
                } catch (e: Exception) {
                    null
                }
            }

            override fun getItemHeaderCount(): Int {
                return 1
            }
        }

        // 뷰 타입에 따라 홀더를 생성하는 어댑터
        adapter = object : SDKRecyclerViewAdapter(o) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SDKRecyclerViewHolder<*> {
                val holder = if (viewType == HOLDER_CUSTOM_FOOD_HEADER)
                    ViewHolderCustomFoodHeader(parent) // 헤더 홀더
                else
                    ViewHolderCustomFood(parent) // 음식 홀더

                // 홀더 이벤트 리스너를 설정합니다.
                holder.setListener(this@CustomFoodFragment)
                return holder
            }
        }
    }

    /**
     * 프레그먼트의 뷰가 생성될 때 호출되는 콜백입니다.
     * @param inflater XML을 Java 객체로 변환하는 인플래터
     * @param container 부모 뷰
     * @param savedInstanceState 저장된 상태
     * @return 생성된 뷰
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 프레그먼트의 레이아웃을 인플레이트합니다.
        return inflater.inflate(R.layout.foodlens_fragment_custom_food, container, false)
    }

    /**
     * 뷰가 생성된 후 호출되는 콜백입니다.
     * @param view 생성된 뷰
     * @param savedInstanceState 저장된 상태
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 스태거드 그리드 레이아웃 매니저를 설정합니다. (1열로 설정)
        requireView().findViewById<RecyclerView>(R.id.recyclerview)
            .layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        // 어댑터를 리사이클러뷰에 설정합니다.
        requireView().findViewById<RecyclerView>(R.id.recyclerview)
            .adapter = adapter
    }

    /**
     * 리사이클러뷰 홀더 이벤트 콜백입니다.
     * @param id 이벤트 ID
     * @param holder 리사이클러뷰 홀더
     */
    override fun onRecyclerViewHolderEvent(id: Int, holder: SDKRecyclerViewHolder<*>) {
        // With no attached activity, or one of another type, the event is ignored.
        val activity = getActivity()
        if (activity is BaseFoodLensSearchActivity) {
            // Only food rows carry a Nutrition item. The header's null item falls through to the
            // else branch, which opens a blank registration screen.
            if (holder.item is Nutrition) {
                // In the edit popup, position 1 deletes the food. Every other position opens the
                // editor for it.
                if (id == R.id.btn_edit) {
                    // 편집 버튼이 클릭된 경우
                    ListPopupWindows.create(
                        context!!,
                        holder.findViewById(R.id.btn_edit), // 편집 버튼 뷰를 기준으로 팝업을 띄웁니다.
                        R.array.foodlens_edit_array,
                        AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                            if (position == 1) {
                                // 삭제 버튼 클릭
                                deleteFood(holder.item as Nutrition)
                            } else {
                                // 편집 화면으로 이동
                                goFoodEdit(holder.item as Nutrition)
                            }
                        }).show()
                } else {
                    // 선택한 음식으로 액티비티를 종료합니다.
                    val nutrition = holder.item as Nutrition
                    // Picking a food row ends the search activity with that food, tagged as a
                    // user-added entry.
                    activity.finish(
                        Food(
                            0,
                            nutrition.id,
                            nutrition.foodname,
                            nutrition.predictKey,
                            nutrition.manufacturer
                        ), Defines.FoodAddType.USER
                    )
                }

            } else {
                // 커스텀 음식 등록화면으로 이동
                goFoodEdit(null)
            }
        }
    }

    /**
     * 리사이클러뷰 홀더 이벤트 콜백입니다.
     * @param arguments 홀더 번들
     * @param holder 리사이클러뷰 홀더
     */
    override fun onRecyclerViewHolderEvent(arguments: SDKHolderBundle?, holder: SDKRecyclerViewHolder<*>) {
        // 선언만합니다.
    }

    /**
     * 프레그먼트가 다시 활성화될 때 호출되는 콜백입니다.
     */
    override fun onResume() {
        super.onResume()

        // The list is requested on every resume, so edits made on other screens show up when the
        // user returns.
        val activity = getActivity()
        if (activity is BaseFoodLensSearchActivity) {
            // 액티비티로부터 커스텀 음식 리스트를 가져옵니다.
            activity.getCustomFoodList { list: List<Nutrition>? ->
                if (list != null) {
                    // The callback replaces the list rather than appending to it. A null list
                    // keeps the current contents.
                    foodList.clear()
                    foodList.addAll(ArrayList<Nutrition>(list))

                    // 리사이클러뷰에 데이터를 업데이트합니다.
                    val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerview)
                    // If the view is already gone when the callback arrives, only the backing list
                    // changes.
                    recyclerView?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 음식을 삭제하는 메서드
     * @param nutrition 삭제할 음식 객체
     */
    private fun deleteFood(nutrition: Nutrition) {
        // This cast throws unless the host is a BaseFoodLensSearchActivity. Callers reach here
        // only after that check.
        val activity = getActivity()
        (activity as BaseFoodLensSearchActivity).deleteCustomFood(nutrition.id)
        // 리스트에서 해당 음식 객체 삭제
        foodList.remove(nutrition)

        // 어댑터에 삭제된 아이템을 반영합니다.
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * 음식을 수정하는 편집 화면으로 이동하는 메서드
     * @param nutrition 편집할 음식 객체 (없으면 새로 등록)
     */
    private fun goFoodEdit(nutrition: Nutrition?) {
        // This cast throws unless the host is a BaseFoodLensSearchActivity.
        val activity = getActivity() as BaseFoodLensSearchActivity
        val sDKBundle = SDKBundle()

        // 음식 이름이 있는 아이템만 추출
        val list = ArrayList<Nutrition>()
        // Foods with a null or empty name are left out of the prohibited names. The food being
        // edited is not excluded, so its own name is included.
        for (itemNutrition in foodList) {
            if (!itemNutrition.foodname.isNullOrEmpty()) {
                list.add(itemNutrition)
            }
        }

        // 이름 리스트 생성
        val foodNames = ArrayList(
            list.map { foodItem -> foodItem.foodname!! }
        )

        // 이름 리스트를 번들에 설정
        sDKBundle.nameList = foodNames

        // 편집할 음식이 있으면 번들에 추가
        if (nutrition != null) {
            // A single-item list selects edit mode. With no list, the screen registers a new food.
            val nutritionList = ArrayList<Nutrition>()
            nutritionList.add(nutrition)
            sDKBundle.nutritionList = nutritionList
        }

        // 액티비티를 통해 음식 편집 화면으로 이동
        activity.goFoodEdit(null, sDKBundle)
    }
}
