/*
 * DiffUtil item callback shared across lists, where the type given at construction selects which
 * item class and fields are compared. areItemsTheSame decides whether two entries are the same
 * row, by sid, id, phone code, MAC, language code or template id. areContentsTheSame then decides
 * whether a matched row can skip rebinding. The casts assume every item is of the class tied to
 * the chosen type, and a mismatch throws ClassCastException.
 */
package app.chat.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import tts.LanguageItem;

import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.CallTransInfoListItem;
import com.selviro.ai.data.CardRecordListItem;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.CountryCodeAndPhoneCode;
import com.selviro.ai.data.DeviceListItem;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.data.SimulInterpInfoListItem;
import com.selviro.ai.data.SimulInterpListItem;
import com.selviro.ai.data.TemplateItem;

import java.util.Objects;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {

    // Selects which item type this callback compares.
    public final int type;

    /**
     * Values outside 0 to 20 take the default branches, which compare ChatListItem ids and never
     * report equal contents.
     */
    public ItemDiffCallback(int type) {
        this.type = type;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                // Types 0, 2 and 17 all match AIChatListItem rows by sid; the old item's sid must
                // be non-null because equals is called on it.
                return ((AIChatListItem) oldItem).getSid().equals(((AIChatListItem) newItem).getSid());
            case 1:
                return ((AIChatImageUnderstandingListItem) oldItem).getSid().equals(((AIChatImageUnderstandingListItem) newItem).getSid());
            case 2:
                return ((AIChatListItem) oldItem).getSid().equals(((AIChatListItem) newItem).getSid());
            case 3:
                return ((AudioRecordListItem) oldItem).getId() == ((AudioRecordListItem) newItem).getId();
            case 4:
                // Types 4, 14 and 15 never match, so DiffUtil applies every update as removals and
                // insertions, with no in-place changes or moves.
                return false;
            case 5:
                // Types 5 and 9 use Objects.equals, which treats two null ids as the same item;
                // type 7 and the default call equals on the old id and need it non-null.
                return Objects.equals(((ChatListItem) oldItem).getId(), ((ChatListItem) newItem).getId());
            case 6:
                return ((CallTransInfoListItem) oldItem).getId() == ((CallTransInfoListItem) newItem).getId();
            case 7:
                return ((ChatListItem) oldItem).getId().equals(((ChatListItem) newItem).getId());
            case 8:
                return ((CardRecordListItem) oldItem).getId() == ((CardRecordListItem) newItem).getId();
            case 9:
                return Objects.equals(((ChatListItem) oldItem).getId(), ((ChatListItem) newItem).getId());
            case 10:
                // Country rows are matched by phone code alone; the names are checked in
                // areContentsTheSame.
                return ((CountryCodeAndPhoneCode) oldItem).getPhoneCode().equals(((CountryCodeAndPhoneCode) newItem).getPhoneCode());
            case 11:
                String macCast = ((DeviceListItem) oldItem).getMac();
                // A device without a MAC never matches, so it is removed and reinserted on every
                // update.
                if (macCast == null) {
                    return false;
                }
                return macCast.equals(((DeviceListItem) newItem).getMac());
            case 12:
                // Types 12 and 13 both match languages by code and differ only in how contents are
                // compared.
                return ((LanguageItem) oldItem).code.equals(((LanguageItem) newItem).code);
            case 13:
                return ((LanguageItem) oldItem).code.equals(((LanguageItem) newItem).code);
            case 14:
                return false;
            case 15:
                return false;
            case 16:
                return Objects.equals(((RecordPartListItem) oldItem).getId(), ((RecordPartListItem) newItem).getId());
            case 17:
                return ((AIChatListItem) oldItem).getSid().equals(((AIChatListItem) newItem).getSid());
            case 18:
                return ((SimulInterpInfoListItem) oldItem).getId() == ((SimulInterpInfoListItem) newItem).getId();
            case 19:
                return ((SimulInterpListItem) oldItem).getId() == ((SimulInterpListItem) newItem).getId();
            case 20:
                return ((TemplateItem) oldItem).getTemplateId() == ((TemplateItem) newItem).getTemplateId();
            default:
                return ((ChatListItem) oldItem).getId().equals(((ChatListItem) newItem).getId());
        }
    }


    /**
     * Consulted only after areItemsTheSame returned true. Returning false forces that row to
     * rebind. Type 10 compares both names, so a country row matched by phone code is rebound
     * when the country differs.
     */
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                // Each type that returns a constant false rebinds every matched row on every list
                // update.
                return false;
            case 1:
                // Message text is compared with the null-accepting TextUtils.equals, together with
                // the playing flag; the same text with isPlaying going from false to true returns
                // false, so the row rebinds and its playback views update.
                return TextUtils.equals(((AIChatImageUnderstandingListItem) oldItem).getMsg(), ((AIChatImageUnderstandingListItem) newItem).getMsg()) && ((AIChatImageUnderstandingListItem) oldItem).isPlaying() == ((AIChatImageUnderstandingListItem) newItem).isPlaying();
            case 2:
                return TextUtils.equals(((AIChatListItem) oldItem).getMsg(), ((AIChatListItem) newItem).getMsg()) && ((AIChatListItem) oldItem).isPlaying() == ((AIChatListItem) newItem).isPlaying();
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return false;
            case 7:
                return false;
            case 8:
                return false;
            case 9:
                return false;
            case 10:
                return Objects.equals(((CountryCodeAndPhoneCode) oldItem).getChineseName(), ((CountryCodeAndPhoneCode) newItem).getChineseName()) && Objects.equals(((CountryCodeAndPhoneCode) oldItem).getEnglishName(), ((CountryCodeAndPhoneCode) newItem).getEnglishName());
            case 11:
                // Rebinds when the connection state or the name changes; the old item's device
                // name must be non-null.
                return ((DeviceListItem) oldItem).isConnected() == ((DeviceListItem) newItem).isConnected() && ((DeviceListItem) oldItem).getDeviceName().equals(((DeviceListItem) newItem).getDeviceName());
            case 12:
                return false;
            case 13:
                // tag is compared with ==, so only a change in tag rebinds a type 13 row.
                return ((LanguageItem) oldItem).tag == ((LanguageItem) newItem).tag;
            case 14:
                return false;
            case 15:
                return false;
            case 16:
                return false;
            case 17:
                return TextUtils.equals(((AIChatListItem) oldItem).getMsg(), ((AIChatListItem) newItem).getMsg()) && ((AIChatListItem) oldItem).isPlaying() == ((AIChatListItem) newItem).isPlaying();
            case 18:
                return false;
            case 19:
                return false;
            case 20:
                return false;
            default:
                return false;
        }
    }
}
