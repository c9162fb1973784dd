/*
 * Builds and holds the rows of the invite-visitor form. Three parallel static arrays, indexed by
 * position, give each row's title string id, hint string id and row type. The constructor builds
 * one bean per position except the has-car and car-number rows, which setHasCarShown and
 * setCarNumberShown later insert or remove at their array position. Each row's id is its title id,
 * which getItem uses for lookups. The text setters update a row's content and data and post
 * message 90890 on the shared handler, which the presenter turns into a redraw.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.bean.ItemBean;
import com.tuya.community.visitor.bean.ItemButtonBean;
import com.tuya.community.visitor.bean.ItemEditTextBean;
import com.tuya.community.visitor.bean.ItemTextBean;
import com.tuya.community.visitor.bean.ItemTextSwitchBean;
import com.tuya.community.visitor.bean.ItemType;
import com.tuya.community.visitor.model.IVisitorInfoModel;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaUser;

import java.util.ArrayList;
import java.util.List;

public class VisitorInfoModel extends BaseModel implements IVisitorInfoModel {

    /**
     * Row table indexed by position: each title id doubles as the row's id, and the same index
     * selects the hint in itemHintIds and the type in itemTypes, so the three arrays must keep the
     * same length and order.
     */
    private static final int[] itemTitleIds = {R.string.ty_community_visitor_name,
            R.string.ty_community_visitor_sex,
            R.string.ty_family_member_mobile,
            R.string.ty_community_visitor_has_car,
            R.string.ty_community_visitor_car_number,
            R.string.ty_community_visitor_start_time,
            R.string.ty_community_visitor_end_time,
            R.string.ty_community_visitor_face_id,
            R.string.ty_community_visitor_generate_paper
    };

    /**
     * Hints per position; switch and button rows ignore them, except the face-id switch, which
     * uses its entry as a subtitle.
     */
    private static final int[] itemHintIds = {R.string.ty_community_visitor_name_input_hint,
            R.string.ty_community_visitor_gender_input_hint,
            R.string.ty_community_please_input_phone,
            R.string.comm_visitor_empty_text,
            R.string.ty_community_visitor_car_number_input_hint,
            R.string.comm_visitor_empty_text,
            R.string.comm_visitor_empty_text,
            R.string.ty_community_visitor_face_id_subtitle,
            R.string.comm_visitor_empty_text,
    };

    private static final ItemType[] itemTypes = {ItemType.TEXT,
            ItemType.TEXT,
            ItemType.TEXT,
            ItemType.SWITCH,
            ItemType.EDIT_TEXT,
            ItemType.TEXT,
            ItemType.TEXT,
            ItemType.SWITCH,
            ItemType.BUTTON,
    };

    /**
     * Default positions of the has-car and car-number rows; the constructor reassigns both from
     * the title table, which gives 3 and 4 with the current order.
     */
    private int hasCarIndex = 3;

    private int carNumberIndex = 4;

    private String roomHint;
    private String nickName;
    private String mobile;
    private List<ItemBean> items;

    public VisitorInfoModel(Context context, SafeHandler handler) {
        super(context, handler);
        // Loaded once; submitVisitor returns it for the presenter's address placeholder.
        roomHint = context.getString(R.string.ty_family_bind_room_please);
        ITuyaUser iTuyaUser = TuyaHomeSdk.getUserInstance();
        User user = null;
        // Either the user instance or its user may be absent; the name and mobile then fall back
        // to empty strings.
        if (iTuyaUser != null) {
            user = iTuyaUser.getUser();
        }
        if (user != null) {
            nickName = user.getNickName();
            mobile = user.getMobile();
        } else {
            nickName = "";
            mobile = "";
        }
        items = new ArrayList<>();
        // the has-car and car-number rows are only added on demand
        for (int i = 0; i < itemTitleIds.length; i++) {
            if (itemTitleIds[i] == R.string.ty_community_visitor_has_car) {
                hasCarIndex = i;
            } else if (itemTitleIds[i] == R.string.ty_community_visitor_car_number){
                carNumberIndex = i;
            } else {
                // Every other row is built now, so the first list has seven rows: name, sex,
                // phone, start time, end time, face id and the submit button.
                ItemBean itemBean = createItem(itemTypes[i], i);
                itemBean.setId(itemTitleIds[i]);
                items.add(itemBean);
            }
        }
    }

    /**
     * Inserts the car-number row at position 4, which follows the has-car row only when that row
     * already sits at 3, e.g. name, sex, phone, has-car, car-number, start time. The insert does
     * not look at what is already there, so each true call adds a row. Removal checks the id at
     * position 4 first, so false does nothing when the row is absent.
     */
    @Override
    public void setCarNumberShown( boolean included) {
        if (included) {
            ItemBean carNumber = createItem(ItemType.EDIT_TEXT, carNumberIndex);
            carNumber.setId(itemTitleIds[carNumberIndex]);
            items.add(carNumberIndex, carNumber);
        }else {
             ItemBean carNumberItem = items.get(carNumberIndex);
            if (carNumberItem.getId() == R.string.ty_community_visitor_car_number) {
                items.remove(carNumberIndex);
            }
        }
    }

    /**
     * Both insert and remove are guarded by the id at position 3, so repeated calls keep at most
     * one has-car row. With the first list, position 3 holds start time, so true inserts there and
     * shifts start time to 4. Position 3 exists because the list starts with seven rows.
     */
    @Override
    public void setHasCarShown( boolean shown) {
        if (shown) {
            ItemBean item = createItem(ItemType.SWITCH, hasCarIndex);
            item.setId(itemTitleIds[hasCarIndex]);
            ItemBean hasCarItem = items.get(hasCarIndex);
            if (hasCarItem.getId() != R.string.ty_community_visitor_has_car) {
                items.add(hasCarIndex, item);
            }
        } else {
            ItemBean hasCarItem = items.get(hasCarIndex);
            if (hasCarItem.getId() == R.string.ty_community_visitor_has_car) {
                items.remove(hasCarIndex);
            }
        }
    }

    /**
     * Builds the bean for a row type from the title and hint at index. Only text rows are made
     * clickable, and only the face-id switch starts workable with its hint as subtitle. Callers
     * set the id afterwards.
     */
    private ItemBean createItem(ItemType type, int index) {
        ItemBean itemBean;
        switch (type) {
            case EDIT_TEXT:
                ItemEditTextBean editTextBean = new ItemEditTextBean();
                itemBean = editTextBean.setTitle(mContext.getString(itemTitleIds[index]))
                        .setHint(mContext.getString(itemHintIds[index]));
                break;

            case SWITCH:
                ItemTextSwitchBean boolItem = new ItemTextSwitchBean();
                itemBean = boolItem.setTitle(mContext.getString(itemTitleIds[index]));
                if (itemTitleIds[index] == R.string.ty_community_visitor_face_id) {
                    boolItem.setWorkable(true);
                    boolItem.setSubTitle(mContext.getString(itemHintIds[index]));
                }
                break;
            case BUTTON:
                ItemButtonBean buttonBean = new ItemButtonBean();
                itemBean = buttonBean.setContent(mContext.getString(itemTitleIds[index]));
                break;

            case TEXT:
            default:
                ItemTextBean textBean = (ItemTextBean) new ItemTextBean().setTitle(mContext.getString(itemTitleIds[index]));
                itemBean = textBean.setClickable(true);
                ((ItemTextBean) itemBean).setHint(mContext.getString(itemHintIds[index]));
                break;

        }
        return itemBean;
    }

    @Override
    public String submitVisitor() {
        // Returns the bind-room prompt loaded in the constructor, not any submission result.
        return roomHint;
    }

    @Override
    public void setGender(ItemBean item, Gender gender) {
        // The cast requires a text row. The row displays the gender's value while its data keeps
        // the Gender object, and the handler message makes the presenter redraw the list.
        ItemTextBean tb = ((ItemTextBean) item);
        tb.setContent(gender.getValue());
        item.setData(gender);
        mHandler.sendEmptyMessage(90890);
    }

    @Override
    public void setItemValue(ItemBean item, String content) {
        // setItemValue, setItemTitle, setItemHint and setItemText all write the same two fields,
        // content and data, and post the same redraw message.
        ItemTextBean tb = ((ItemTextBean) item);
        tb.setContent(content);
        item.setData(content);
        mHandler.sendEmptyMessage(90890);
    }


    @Override
    public void setItemTitle(ItemBean item, String title) {
        ItemTextBean tb = ((ItemTextBean) item);
        tb.setContent(title);
        item.setData(title);
        mHandler.sendEmptyMessage(90890);
    }

    @Override
    public void setItemHint(ItemBean item, String title) {
        ItemTextBean tb = ((ItemTextBean) item);
        tb.setContent(title);
        item.setData(title);
        mHandler.sendEmptyMessage(90890);
    }


    /**
     * Requires a button row. It posts no redraw, so the new state appears on the next showItems
     * call.
     */
    @Override
    public void setItemEnabled(ItemBean item, boolean enabled) {
        ((ItemButtonBean) item).setEnable(enabled);
    }

    @Override
    public List<ItemBean> getItems() {
        // Returns the live list, so rows added or removed later show up on the view's next redraw.
        return items;
    }

    @Override
    public ItemBean getItem(int id) {
        // Linear search by title id; returns null when the row is not in the list, e.g. the
        // car-number row while the car option is off.
        for (ItemBean item : items) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void setItemText(ItemBean item, String title) {
        ItemTextBean tb = ((ItemTextBean) item);
        tb.setContent(title);
        item.setData(title);
        mHandler.sendEmptyMessage(90890);
    }

    @Override
    public void onDestroy() {

    }
}
