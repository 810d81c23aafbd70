/*
 * Drives a RecyclerView list in which an integer adapter type, fixed at construction, chooses the
 * row layout, the binding, the item class and the click wiring. getItemViewType splits adapter
 * types 0, 5 and 13 into view types 1 and 2 by item role. onCreateViewHolder inflates the layout
 * for the adapter type and view type, checks that the required child views exist, and stores a
 * binding on a holder class specific to that type. onBindViewHolder casts that holder, and the
 * item from getItem, back to the same classes and fills the views, so all three methods must agree
 * on the type for every cast to succeed.
 */
package app.chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import bindings.IconLabelBinding;
import bindings.MessageContentBinding;
import app.callback2.UiActionTask;
import app.callback2.WebImageLongClickListener;
import app.click.ClickDispatcher;
import app.click.ClickHandler;
import app.view.ViewInflater;
import app.binding.ChatRowBinding;
import app.binding.ChatTextBinding;
import databinding.DeviceItemBinding;
import databinding.FileRowBinding;
import app.binding.TranslationBinding;
import bindings.IconCheckLabelBinding;
import app.picture.StringUtils2;
import app.picture.TimeFormatUtils;
import app.picture.ViewFinder;
import tts.LanguageItem;
import bindings.RowViewsBinding;
import bindings.SingleTextBinding;

import com.dalravik.shesheng.ui.adapter.ItemLongClickListener;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.AuthDeviceInfoListItem;
import com.selviro.ai.data.CallTransInfoListItem;
import com.selviro.ai.data.CardRecordListItem;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.DeviceListItem;
import com.selviro.ai.data.SimulInterpInfoListItem;
import com.selviro.ai.data.TemplateItem;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A raw ListAdapter: getItem returns Object and each bind case casts it to the class its adapter
 * type expects. Submitting items of another class therefore fails with ClassCastException only
 * when a row is bound, not when the list is submitted.
 */
public final class MultiTypeListAdapter extends ListAdapter {
    public Object payload;
    /**
     * Read by all three overridden methods to pick a branch. Values 0 to 12 have their own cases.
     * Every other value falls into the chat-row default branches, and 13 is the only one of those
     * that also gets the role split in getItemViewType.
     */
    public final int adapterType;

    /**
     * Takes the diff callback directly, so the caller chooses it instead of diffCallbackKind. The
     * type still decides layouts, bindings and listeners exactly as in the other constructor.
     */
    public MultiTypeListAdapter(DiffUtil.ItemCallback config, int i) {
        super(config);
        this.adapterType = i;
    }

    /**
     * Derives the diff callback from the type before the field is set, which is why
     * diffCallbackKind is static. For example, type 7 gives ItemDiffCallback(12), type 9 gives
     * ItemDiffCallback(14), and type 3 gives ItemDiffCallback(9).
     */
    public MultiTypeListAdapter(int i) {
        super(new ItemDiffCallback(diffCallbackKind(i)));
        this.adapterType = i;
    }

    // Selects the diff callback variant used for the given adapter type.
    private static int diffCallbackKind(int i) {
        // The returned number is not the adapter type: only types 7 and 9 get their own kinds, and
        // every other type, including 9's own fallback value, shares kind 9.
        switch (i) {
            case 7:
                return 12;
            case 9:
                return 14;
            default:
                return 9;
        }
    }

    /**
     * Only types 0, 5 and 13 produce two view types, 1 and 2, which the other two methods use to
     * choose between two holder classes. Any other type returns RecyclerView's default of 0, so a
     * single holder class serves the whole list.
     */
    @Override
    public int getItemViewType(int position) {
        switch (adapterType) {
            case 0:
                // Role 1 maps to view type 2, the row that can show a file image. Any other role,
                // including an unexpected one, maps to 1, the plain text row.
                return ((AIChatListItem) getItem(position)).getRole() == 1 ? 2 : 1;
            case 5: {
                ChatListItem item = (ChatListItem) getItem(position);
                // Starts at 1 so that every role other than B yields view type 1, and only B
                // yields 2.
                int id = 1;
                switch (item.getRole()) {
                    case B:
                        id = 2;
                        break;
                    default:
                        break;
                }
                return id;
            }
            // Same role mapping as type 5, but type 13 is bound and created through the default
            // branches, which use the avatar row holders.
            case 13: {
                ChatListItem item = (ChatListItem) getItem(position);
                int id = 1;
                switch (item.getRole()) {
                    case B:
                        id = 2;
                        break;
                    default:
                        break;
                }
                return id;
            }
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Every case re-sets text, visibility and listeners on each call, because RecyclerView reuses
     * holders and anything left unset would still show the previous item's values. Each listener
     * is created fresh and captures this adapter and the current item.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (adapterType) {
            case 0: {
                // Re-derives the view type from the item at this position, so the holder cast
                // below matches what onCreateViewHolder built for it.
                int itemViewType = getItemViewType(position);
                AIChatListItem item = (AIChatListItem) getItem(position);
                String msg = item.getMsg();
                if (itemViewType == 2) {
                    FileViewHolder fileHolder = (FileViewHolder) holder;
                    String filePath = item.getFilePath();
                    // An empty file path shows the message text and hides the image (0 is VISIBLE,
                    // 8 is GONE). Both visibilities are set in each branch, so a recycled holder
                    // cannot keep showing the other mode.
                    if (StringUtils2.isEmpty(filePath)) {
                        MessageContentBinding binding = fileHolder.binding;
                        ((TextView) binding.text).setVisibility(0);
                        ((ImageView) binding.image).setVisibility(8);
                        ((TextView) binding.text).setText(msg);
                    } else {
                        // A non-empty path is shown as a file Uri in the image view, and the
                        // message text is hidden rather than shown next to it.
                        MessageContentBinding binding = fileHolder.binding;
                        ((TextView) binding.text).setVisibility(8);
                        ((ImageView) binding.image).setVisibility(0);
                        ((ImageView) binding.image).setImageURI(Uri.fromFile(new File(filePath)));
                    }
                    // The same listener class is built with 0 here and with 1 on the text row
                    // below, so the two row kinds pass different codes into it. Only this row kind
                    // also gets a long-press listener, built with code 1.
                    ChatItemClickListener clickListener = new ChatItemClickListener(this, item, 0);
                    ((ConstraintLayout) fileHolder.binding.root).setOnClickListener(clickListener);
                    ItemLongClickListener longClickListener = new ItemLongClickListener(this, item, 1);
                    ((ConstraintLayout) fileHolder.binding.root).setOnLongClickListener(longClickListener);
                } else {
                    // Text-only rows show just the message and get a tap listener but no
                    // long-press listener.
                    RecordViewHolder recordHolder = (RecordViewHolder) holder;
                    recordHolder.binding.text.setText(msg);
                    ChatItemClickListener clickListener = new ChatItemClickListener(this, item, 1);
                    recordHolder.binding.root.setOnClickListener(clickListener);
                }
                return;
            }
            case 1: {
                // Audio record rows show the title, the duration formatted by TimeFormatUtils, and
                // the add time as a yyyy-MM-dd date. They share TranslationBinding's fields with
                // case 3.
                TranslationViewHolder2 recordHolder = (TranslationViewHolder2) holder;
                AudioRecordListItem item = (AudioRecordListItem) getItem(position);
                recordHolder.binding.title.setText(item.getTitle());
                TranslationBinding binding = recordHolder.binding;
                binding.duration.setText(TimeFormatUtils.formatDuration(item.getDuration()));
                binding.date.setText(TimeFormatUtils.formatTime(item.getAddTime(), "yyyy-MM-dd"));
                View root = binding.root;
                // Each adapter type passes its own ClickDispatcher code (17 here) together with
                // the item. Long-press goes to ItemLongClickListener with code 2, where the chat
                // rows use 1 and call rows use 3.
                root.setOnClickListener(new ClickDispatcher(this, 17, item));
                root.setOnLongClickListener(new ItemLongClickListener(this, item, 2));
                return;
            }
            case 2: {
                // Device rows fill four texts from string resources resolved through the row's
                // context: the name, the MAC, an activation sentence with the state word coloured,
                // and a validity line. For the validity line, permanent items show a fixed string
                // resource and other items show getValidity() as returned.
                MediaViewHolder deviceHolder = (MediaViewHolder) holder;
                Object[] args = new Object[1];
                AuthDeviceInfoListItem item = (AuthDeviceInfoListItem) getItem(position);
                RowViewsBinding binding = deviceHolder.binding;
                Context context = ((ConstraintLayout) binding.root).getContext();
                ((TextView) binding.third).setText(item.getName());
                TextView macView = (TextView) binding.second;
                // The MAC is put into a format string resource. String.format ignores extra
                // arguments, so a resource with no placeholder would show no MAC and raise no
                // error.
                String string = context.getString(2131821620);
                args[0] = item.getMac();
                macView.setText(String.format(string, args));
                // The same activation-dependent word is picked twice: once put into the sentence,
                // and once kept alone as the pattern searched for below.
                String stateText = String.format(context.getString(2131821182),
                        item.isActivation() ? context.getString(2131821166) : context.getString(2131821310));
                String state = item.isActivation() ? context.getString(2131821166) : context.getString(2131821310);
                // Active and inactive states use two different color resources, and the same color
                // colours every match of the word.
                int color = context.getColor(item.isActivation() ? 2131034148 : 2131034149);
                // Wrapping the formatted sentence in a builder lets spans colour parts of it
                // without changing the text itself.
                SpannableStringBuilder builder = new SpannableStringBuilder(stateText);
                // Colours every case-insensitive occurrence of the state word.
                Matcher matcher = Pattern.compile(state, 2).matcher(stateText);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A new span object is made for each
                // match because setting the same span instance again only moves it, so a word
                // found twice needs two spans to colour both.
                while (matcher.find()) {
                    builder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), 33);
                }
                ((TextView) binding.first).setText(builder);
                ((TextView) binding.fourth)
                        .setText(String.format(context.getString(2131821807),
                        item.isPermanent() ? context.getString(2131821662) : item.getValidity()));
                // Device rows get only a tap listener, with code 18, and no long-press listener.
                ClickDispatcher dispatcher = new ClickDispatcher(this, 18, item);
                ((ConstraintLayout) deviceHolder.binding.root).setOnClickListener(dispatcher);
                return;
            }
            case 3: {
                // Call translation rows use the same fields and formats as case 1, but with
                // dispatcher code 19 and long-press code 3.
                TranslationAltViewHolder callHolder = (TranslationAltViewHolder) holder;
                CallTransInfoListItem item = (CallTransInfoListItem) getItem(position);
                callHolder.binding.title.setText(item.getTitle());
                TranslationBinding binding = callHolder.binding;
                binding.duration.setText(TimeFormatUtils.formatDuration(item.getDuration()));
                binding.date.setText(TimeFormatUtils.formatTime(item.getAddTime(), "yyyy-MM-dd"));
                View root = binding.root;
                root.setOnClickListener(new ClickDispatcher(this, 19, item));
                root.setOnLongClickListener(new ItemLongClickListener(this, item, 3));
                return;
            }
            case 4: {
                // Card rows put the title in the fourth text, the add time with seconds in the
                // second, and the tag in the third. The image in the first slot is the one
                // onCreateViewHolder placed there.
                CardRecordViewHolder cardHolder = (CardRecordViewHolder) holder;
                CardRecordListItem item = (CardRecordListItem) getItem(position);
                ((TextView) cardHolder.binding.fourth).setText(item.getTitle());
                // The whole row and the image in the first slot each get a
                // CardRecordClickListener, told apart by 0 and 1, so tapping the image is reported
                // separately from tapping the row.
                RowViewsBinding binding = cardHolder.binding;
                TextView timeView = (TextView) binding.second;
                TextView tagView = (TextView) binding.third;
                timeView.setText(TimeFormatUtils.formatTime(item.getAddTime(), "yyyy-MM-dd HH:mm:ss"));
                String tag = item.getTag();
                // An empty tag is replaced by a fixed placeholder string, so the tag line does not
                // stay blank and does not keep a recycled row's old tag.
                if (StringUtils2.isEmpty(tag)) {
                    tagView.setText("无标签");
                } else {
                    tagView.setText(tag);
                }
                ((ConstraintLayout) binding.root).setOnClickListener(new CardRecordClickListener(this, item, 0));
                ((ImageView) binding.first).setOnClickListener(new CardRecordClickListener(this, item, 1));
                return;
            }
            case 5: {
                // View type 2 rows use the right-side holder and every other row uses the left
                // one, matching onCreateViewHolder. Both show source and translated text and a
                // play/stop pair.
                int itemViewType = getItemViewType(position);
                ChatListItem item = (ChatListItem) getItem(position);
                // Holds View.VISIBLE (0), which the play button takes whenever the item is not
                // playing.
                int visible = 0;
                if (itemViewType == 2) {
                    ChatRowBinding binding = ((ChatRowRightViewHolder) holder).binding;
                    TextView sourceView = binding.sourceText;
                    ImageView playButton = binding.playButton;
                    sourceView.setText(item.getSrc());
                    binding.translationText.setText(item.getTrans());
                    View stopButton = binding.stopButton;
                    // While playing, the stop button is VISIBLE and the play button INVISIBLE (4);
                    // otherwise the two swap. INVISIBLE rather than GONE keeps each button's
                    // layout space, so the row does not shift when playback toggles.
                    stopButton.setVisibility(item.isPlaying() ? 0 : 4);
                    playButton.setVisibility(item.isPlaying() ? 4 : visible);
                    // The right row wires play to ClickDispatcher code 20 and stop to ClickHandler
                    // code 29. The left row below uses PlayClickListener and UiActionTask code 15
                    // instead.
                    playButton.setOnClickListener(new ClickDispatcher(this, 20, item));
                    stopButton.setOnClickListener(new ClickHandler(this, item, 29));
                } else {
                    ChatRowBinding binding = ((ChatRowLeftViewHolder) holder).binding;
                    TextView sourceView = binding.sourceText;
                    ImageView playButton = binding.playButton;
                    sourceView.setText(item.getSrc());
                    binding.translationText.setText(item.getTrans());
                    View stopButton = binding.stopButton;
                    stopButton.setVisibility(item.isPlaying() ? 0 : 4);
                    playButton.setVisibility(item.isPlaying() ? 4 : visible);
                    playButton.setOnClickListener(new PlayClickListener(this, item));
                    stopButton.setOnClickListener(new UiActionTask(this, item, 15));
                }
                return;
            }
            case 6: {
                // Uses data binding: the item is handed to the binding, which fills the views from
                // it, so only the listeners are set here.
                PartViewHolder deviceHolder = (PartViewHolder) holder;
                DeviceListItem item = (DeviceListItem) getItem(position);
                DeviceItemBinding binding = deviceHolder.binding;
                binding.setItem((DeviceListItem) getItem(position));
                // The action button dispatches code 22. A long press on the root goes to
                // WebImageLongClickListener with the same item.
                binding.actionButton.setOnClickListener(new ClickDispatcher(this, 22, item));
                WebImageLongClickListener longClickListener = new WebImageLongClickListener(this, item);
                deviceHolder.binding.getRoot().setOnLongClickListener(longClickListener);
                return;
            }
            case 7: {
                // Language picker rows show the icon, the name from a string resource id, a text
                // colour that depends on selection, and a check mark.
                SelectViewHolder selectHolder = (SelectViewHolder) holder;
                LanguageItem item = (LanguageItem) getItem(position);
                ((ImageView) selectHolder.binding.icon).setImageResource(item.iconRes);
                IconCheckLabelBinding binding = selectHolder.binding;
                Context context = ((TextView) binding.label).getContext();
                TextView labelView = (TextView) binding.label;
                labelView.setText(item.nameResId);
                // Selected and unselected items use two different colour resources. The check is
                // INVISIBLE (4) rather than GONE when unselected, so the row keeps the same layout
                // whichever state it is in.
                labelView.setTextColor(context.getColor(item.selected ? 2131034158 : 2131034168));
                ((ImageView) binding.check).setVisibility(item.selected ? 0 : 4);
                ClickDispatcher dispatcher = new ClickDispatcher(this, 23, item);
                ((LinearLayout) binding.root).setOnClickListener(dispatcher);
                return;
            }
            case 8: {
                ListViewHolder listHolder = (ListViewHolder) holder;
                // Resolves the name through the item view's context and sets the text view's
                // selected state from the item, then dispatches code 24 on tap.
                LanguageItem item = (LanguageItem) getItem(position);
                ((TextView) listHolder.binding.text).setText(listHolder.itemView.getContext().getString(item.nameResId));
                ((TextView) listHolder.binding.text).setSelected(item.selected);
                listHolder.itemView.setOnClickListener(new ClickDispatcher(this, 24, item));
                return;
            }
            case 9: {
                // Same as case 7 without the check mark: icon, name and selection colour, with
                // dispatcher code 25.
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                LanguageItem item = (LanguageItem) getItem(position);
                ((ImageView) imageHolder.binding.icon).setImageResource(item.iconRes);
                IconLabelBinding binding = imageHolder.binding;
                Context context = ((TextView) binding.label).getContext();
                TextView labelView = (TextView) binding.label;
                labelView.setText(item.nameResId);
                labelView.setTextColor(context.getColor(item.selected ? 2131034158 : 2131034168));
                ClickDispatcher dispatcher = new ClickDispatcher(this, 25, item);
                ((LinearLayout) binding.root).setOnClickListener(dispatcher);
                return;
            }
            case 10: {
                TextViewHolder textHolder = (TextViewHolder) holder;
                // Items here are plain File objects. Each row shows the file name and its
                // last-modified time with milliseconds.
                File file = (File) getItem(position);
                FileRowBinding binding = textHolder.binding;
                binding.name.setText(file.getName());
                binding.time.setText(TimeFormatUtils.formatTime(file.lastModified(), "yyyy-MM-dd HH:mm:ss.SSS"));
                // The badge depends on the position, not the file. Position 0 or 1 gives VISIBLE
                // (0), and position 2 or later gives GONE (8). So the badge moves to whichever
                // files sort first after a list change.
                binding.badge.setVisibility(position < 2 ? 0 : 8);
                ClickDispatcher dispatcher = new ClickDispatcher(this, 26, file);
                textHolder.binding.root.setOnClickListener(dispatcher);
                return;
            }
            case 11: {
                // Shows only each item's end time, with seconds. A tap on the root LinearLayout
                // dispatches code 28.
                SimulInterpInfoListItem item = (SimulInterpInfoListItem) getItem(position);
                ListViewHolder interpHolder = (ListViewHolder) holder;
                ((TextView) interpHolder.binding.text).setText(TimeFormatUtils.formatTime(item.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
                ClickDispatcher dispatcher = new ClickDispatcher(this, 28, item);
                ((LinearLayout) interpHolder.binding.root).setOnClickListener(dispatcher);
                return;
            }
            case 12: {
                // Template rows show the template name and mirror isSelect() into the text view's
                // selected state. A tap dispatches code 29.
                AnswerViewHolder answerHolder = (AnswerViewHolder) holder;
                TemplateItem item = (TemplateItem) getItem(position);
                ((TextView) answerHolder.binding.text).setText(item.getTemplateName());
                ((TextView) answerHolder.binding.text).setSelected(item.isSelect());
                answerHolder.itemView.setOnClickListener(new ClickDispatcher(this, 29, item));
                return;
            }
            default: {
                // Reached for type 13 and for any type outside 0 to 12. Only type 13 can produce
                // view type 2 here, so every other type takes the else branch.
                int itemViewType = getItemViewType(position);
                ChatListItem item = (ChatListItem) getItem(position);
                int visible = 0;
                if (itemViewType == 2) {
                    // The two row kinds differ in holder class and avatar drawable, and in the 1
                    // or 0 passed to both the play and stop listeners. The play/stop visibility
                    // rule is the same as in case 5.
                    ChatRowBinding binding = ((ChatRowFirstViewHolder) holder).binding;
                    ImageView avatar = binding.avatar;
                    ImageView playButton = binding.playButton;
                    avatar.setImageResource(2131165910);
                    binding.sourceText.setText(item.getSrc());
                    binding.translationText.setText(item.getTrans());
                    View stopButton = binding.stopButton;
                    stopButton.setVisibility(item.isPlaying() ? 0 : 4);
                    playButton.setVisibility(item.isPlaying() ? 4 : visible);
                    playButton.setOnClickListener(new ChatItemClickListener2(this, item, 1));
                    stopButton.setOnClickListener(new StopPlaybackListener(this, item, 1));
                } else {
                    ChatRowBinding binding = ((ChatRowSecondViewHolder) holder).binding;
                    ImageView avatar = binding.avatar;
                    ImageView playButton = binding.playButton;
                    avatar.setImageResource(2131165326);
                    binding.sourceText.setText(item.getSrc());
                    binding.translationText.setText(item.getTrans());
                    View stopButton = binding.stopButton;
                    stopButton.setVisibility(item.isPlaying() ? 0 : 4);
                    playButton.setVisibility(item.isPlaying() ? 4 : visible);
                    playButton.setOnClickListener(new ChatItemClickListener2(this, item, 0));
                    stopButton.setOnClickListener(new StopPlaybackListener(this, item, 0));
                }
                return;
            }
        }
    }

    /**
     * Each layout is inflated with attachToParent false, because RecyclerView adds the row itself.
     * Case 6 and the chat-style cases use generated inflate helpers. The view-type-2 branch of
     * case 0 and cases 1, 2, 3, 4, 7, 9, 10 and 11 look up each required child by id in a fixed
     * order and throw NullPointerException naming the absent view's resource. A broken layout
     * therefore fails when the holder is created instead of later during binding.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int type = this.adapterType;
        // Ids reported when no branch overwrites them. recordMissingId is the first lookup of
        // cases 1 and 3, while the other three are the last lookup of cases 7 and 9, 4, and 10.
        // For example, in case 7 with icon and check found but the label absent, nothing is
        // overwritten and the label's id is reported.
        int recordMissingId = 2131231851;
        int languageMissingId = 2131231885;
        int cardMissingId = 2131231982;
        int fileMissingId = 2131231977;
        switch (type) {
            case 0: {
                RecyclerView.ViewHolder viewHolder;
                // Only view type 2 is built by hand. missingId is set just before each lookup, so
                // if the image is found but the text is absent the message names the text's id.
                // The first child is checked for presence but not kept in the binding.
                if (viewType == 2) {
                    View view = ViewInflater.inflate(parent, 2131427509, parent, false);
                    int missingId = 2131231159;
                    if ((ImageView) ViewFinder.findChildViewById(view, 2131231159) != null) {
                        missingId = 2131231169;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131231169);
                        if (imageView != null) {
                            missingId = 2131231962;
                            TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131231962);
                            if (textView != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                MessageContentBinding binding = new MessageContentBinding(layout, imageView, textView, 15, false);
                                FileViewHolder fileHolder = new FileViewHolder(layout);
                                viewHolder = fileHolder;
                                fileHolder.binding = binding;
                                return viewHolder;
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // View type 1 uses ChatTextBinding's own inflate, and the holder keeps that
                // binding for onBindViewHolder.
                ChatTextBinding textBinding = ChatTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                RecordViewHolder recordHolder = new RecordViewHolder(textBinding.root);
                recordHolder.binding = textBinding;
                viewHolder = recordHolder;
                return viewHolder;
            }
            case 1: {
                // Cases 1 and 3 inflate different layouts but look up the same three child ids.
                // They pass 0 and 1 as the last TranslationBinding argument and use different
                // holder classes.
                View view = ViewInflater.inflate(parent, 2131427441, parent, false);
                TextView firstText = (TextView) ViewFinder.findChildViewById(view, 2131231851);
                if (firstText != null) {
                    TextView secondText = (TextView) ViewFinder.findChildViewById(view, 2131231977);
                    if (secondText != null) {
                        TextView thirdText = (TextView) ViewFinder.findChildViewById(view, 2131231982);
                        if (thirdText != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            TranslationBinding binding = new TranslationBinding(layout, firstText, secondText, thirdText, 0);
                            TranslationViewHolder2 recordHolder = new TranslationViewHolder2(layout);
                            recordHolder.binding = binding;
                            return recordHolder;
                        }
                        // Reached only when the first two texts exist and the third does not. A
                        // missing first text skips both assignments and reports the initial id.
                        recordMissingId = 2131231982;
                    } else {
                        recordMissingId = 2131231977;
                    }
                }
                String resourceName = view.getResources().getResourceName(recordMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
                // Five lookups in order, with missingId set before each one. For example, if the
                // root child and first text exist but the second text is absent, the exception
                // names the second text's resource.
                View view = ViewInflater.inflate(parent, 2131427447, parent, false);
                int missingId = 2131230885;
                // The ConstraintLayout child must exist but is not passed to the binding. The
                // inflated root, cast to ConstraintLayout, serves as the binding's root.
                if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230885) != null) {
                    missingId = 2131231793;
                    TextView firstText = (TextView) ViewFinder.findChildViewById(view, 2131231793);
                    if (firstText != null) {
                        missingId = 2131231844;
                        TextView secondText = (TextView) ViewFinder.findChildViewById(view, 2131231844);
                        if (secondText != null) {
                            missingId = 2131231845;
                            TextView thirdText = (TextView) ViewFinder.findChildViewById(view, 2131231845);
                            if (thirdText != null) {
                                missingId = 2131231995;
                                TextView fourthText = (TextView) ViewFinder.findChildViewById(view, 2131231995);
                                if (fourthText != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    RowViewsBinding binding = new RowViewsBinding(layout, firstText, secondText, thirdText, fourthText,
                                            17);
                                    MediaViewHolder deviceHolder = new MediaViewHolder(layout);
                                    deviceHolder.binding = binding;
                                    return deviceHolder;
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 3: {
                View view = ViewInflater.inflate(parent, 2131427443, parent, false);
                TextView firstText = (TextView) ViewFinder.findChildViewById(view, 2131231851);
                if (firstText != null) {
                    TextView secondText = (TextView) ViewFinder.findChildViewById(view, 2131231977);
                    if (secondText != null) {
                        TextView thirdText = (TextView) ViewFinder.findChildViewById(view, 2131231982);
                        if (thirdText != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            TranslationBinding binding = new TranslationBinding(layout, firstText, secondText, thirdText, 1);
                            TranslationAltViewHolder callHolder = new TranslationAltViewHolder(layout);
                            callHolder.binding = binding;
                            return callHolder;
                        }
                        recordMissingId = 2131231982;
                    } else {
                        recordMissingId = 2131231977;
                    }
                }
                String resourceName = view.getResources().getResourceName(recordMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 4: {
                // The second image must exist but is not stored. The binding gets the first image
                // in its first slot, which onBindViewHolder casts to ImageView and uses for the
                // image click.
                View view = ViewInflater.inflate(parent, 2131427444, parent, false);
                int missingId = 2131231116;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131231116);
                if (imageView != null) {
                    missingId = 2131231171;
                    if ((ImageView) ViewFinder.findChildViewById(view, 2131231171) != null) {
                        missingId = 2131231835;
                        TextView secondText = (TextView) ViewFinder.findChildViewById(view, 2131231835);
                        if (secondText != null) {
                            missingId = 2131231969;
                            TextView thirdText = (TextView) ViewFinder.findChildViewById(view, 2131231969);
                            if (thirdText != null) {
                                // This last lookup does not update missingId. If it fails,
                                // cardMissingId keeps its initial value, which is this same view's
                                // id.
                                TextView fourthText = (TextView) ViewFinder.findChildViewById(view, 2131231982);
                                if (fourthText != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    RowViewsBinding binding = new RowViewsBinding(layout, imageView, secondText, thirdText, fourthText,
                                            16);
                                    CardRecordViewHolder cardHolder = new CardRecordViewHolder(layout);
                                    cardHolder.binding = binding;
                                    return cardHolder;
                                }
                            } else {
                                cardMissingId = missingId;
                            }
                        } else {
                            cardMissingId = missingId;
                        }
                    } else {
                        cardMissingId = missingId;
                    }
                } else {
                    cardMissingId = missingId;
                }
                String resourceName = view.getResources().getResourceName(cardMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 5: {
                RecyclerView.ViewHolder viewHolder;
                if (viewType == 2) {
                    // View type 2 inflates the right variant and every other view type the left
                    // one. The holder class chosen here is what case 5 of onBindViewHolder casts
                    // to.
                    ChatRowBinding binding = ChatRowBinding.inflateRight(LayoutInflater.from(parent.getContext()), parent);
                    ChatRowRightViewHolder rightHolder = new ChatRowRightViewHolder(binding.root);
                    viewHolder = rightHolder;
                    rightHolder.binding = binding;
                } else {
                    ChatRowBinding binding = ChatRowBinding.inflateLeft(LayoutInflater.from(parent.getContext()), parent);
                    ChatRowLeftViewHolder leftHolder = new ChatRowLeftViewHolder(binding.root);
                    viewHolder = leftHolder;
                    leftHolder.binding = binding;
                }
                return viewHolder;
            }
            case 6: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                int flags = DeviceItemBinding.sFlags;
                DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
                // Inflates through the data-binding library with the layout id and no component.
                // The holder keeps the binding so onBindViewHolder can call setItem on it.
                DeviceItemBinding binding = (DeviceItemBinding) ViewDataBinding.inflateInternal(inflater, 2131427446, parent, false, null);
                PartViewHolder deviceHolder = new PartViewHolder(binding.getRoot());
                deviceHolder.binding = binding;
                return deviceHolder;
            }
            case 7: {
                // Icon, check and label must all exist. The label is looked up last and relies on
                // languageMissingId's initial value when it is missing.
                View view = ViewInflater.inflate(parent, 2131427448, parent, false);
                ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, 2131231094);
                if (iconView != null) {
                    ImageView checkView = (ImageView) ViewFinder.findChildViewById(view, 2131231164);
                    if (checkView != null) {
                        TextView labelView = (TextView) ViewFinder.findChildViewById(view, 2131231885);
                        if (labelView != null) {
                            LinearLayout layout = (LinearLayout) view;
                            IconCheckLabelBinding binding = new IconCheckLabelBinding(layout, iconView, checkView, labelView, 26);
                            SelectViewHolder selectHolder = new SelectViewHolder(layout);
                            selectHolder.binding = binding;
                            return selectHolder;
                        }
                    } else {
                        languageMissingId = 2131231164;
                    }
                } else {
                    languageMissingId = 2131231094;
                }
                String resourceName = view.getResources().getResourceName(languageMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 8: {
                // This binding's root is the TextView itself, so the holder's itemView and the
                // bound text are the same view.
                SingleTextBinding binding = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                ListViewHolder listHolder = new ListViewHolder((TextView) binding.root);
                listHolder.binding = binding;
                return listHolder;
            }
            case 9: {
                // A missing icon overwrites the reported id. A missing label keeps the initial
                // languageMissingId, which is the label's own id.
                View view = ViewInflater.inflate(parent, 2131427526, parent, false);
                ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, 2131231094);
                if (iconView != null) {
                    TextView labelView = (TextView) ViewFinder.findChildViewById(view, 2131231885);
                    if (labelView != null) {
                        LinearLayout layout = (LinearLayout) view;
                        IconLabelBinding binding = new IconLabelBinding(layout, iconView, labelView, 15, false);
                        ImageViewHolder imageHolder = new ImageViewHolder(layout);
                        imageHolder.binding = binding;
                        return imageHolder;
                    }
                } else {
                    languageMissingId = 2131231094;
                }
                String resourceName = view.getResources().getResourceName(languageMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 10: {
                // Name and time are checked with missingId updates. The third lookup has no
                // assignment, so its failure reports fileMissingId's initial value, the third
                // view's id.
                View view = ViewInflater.inflate(parent, 2131427527, parent, false);
                int missingId = 2131231869;
                TextView firstText = (TextView) ViewFinder.findChildViewById(view, 2131231869);
                if (firstText != null) {
                    missingId = 2131231907;
                    TextView secondText = (TextView) ViewFinder.findChildViewById(view, 2131231907);
                    if (secondText != null) {
                        TextView thirdText = (TextView) ViewFinder.findChildViewById(view, 2131231977);
                        if (thirdText != null) {
                            LinearLayout layout = (LinearLayout) view;
                            FileRowBinding binding = new FileRowBinding(layout, firstText, secondText, thirdText, 1);
                            TextViewHolder textHolder = new TextViewHolder(layout);
                            textHolder.binding = binding;
                            return textHolder;
                        }
                    } else {
                        fileMissingId = missingId;
                    }
                } else {
                    fileMissingId = missingId;
                }
                String resourceName = view.getResources().getResourceName(fileMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 11: {
                // A single required text. The root here is a LinearLayout wrapping it, unlike the
                // TextView root that cases 8 and 12 get from SingleTextBinding.inflate.
                View view = ViewInflater.inflate(parent, 2131427451, parent, false);
                TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131231977);
                if (textView == null) {
                    String resourceName = view.getResources().getResourceName(2131231977);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                LinearLayout layout = (LinearLayout) view;
                SingleTextBinding binding = new SingleTextBinding(layout, 23, textView);
                ListViewHolder interpHolder = new ListViewHolder(layout);
                interpHolder.binding = binding;
                return interpHolder;
            }
            case 12: {
                // Same inflation as case 8, but wrapped in AnswerViewHolder, which case 12 of
                // onBindViewHolder casts to.
                SingleTextBinding binding = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                AnswerViewHolder answerHolder = new AnswerViewHolder((TextView) binding.root);
                answerHolder.binding = binding;
                return answerHolder;
            }
            // Mirrors case 5 with different holder classes. These holders' bindings carry the
            // avatar that the default bind branch sets for each row kind.
            default: {
                RecyclerView.ViewHolder viewHolder;
                if (viewType == 2) {
                    ChatRowBinding binding = ChatRowBinding.inflateRight(LayoutInflater.from(parent.getContext()), parent);
                    ChatRowFirstViewHolder firstHolder = new ChatRowFirstViewHolder(binding.root);
                    viewHolder = firstHolder;
                    firstHolder.binding = binding;
                } else {
                    ChatRowBinding binding = ChatRowBinding.inflateLeft(LayoutInflater.from(parent.getContext()), parent);
                    ChatRowSecondViewHolder secondHolder = new ChatRowSecondViewHolder(binding.root);
                    viewHolder = secondHolder;
                    secondHolder.binding = binding;
                }
                return viewHolder;
            }
        }
    }
}
