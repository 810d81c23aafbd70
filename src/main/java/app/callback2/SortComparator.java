/*
 * One comparator class serves many different lists, with the kind choosing the element type and
 * the sort order. The casts assume the elements match the kind, otherwise ClassCastException is
 * thrown. Descending orders come from passing the second element first to Long.compare or
 * Integer.compare, or from subtracting the first value from the second.
 */
package app.callback2;

import android.util.Size;

import com.google.android.exoplayer2.Format;
import com.jieli.filebrowse.bean.Folder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.selviro.ai.ui.LogFileActivity;

import app.candidate.Candidate;
import app.language.LanguageWeights;
import app.naming.NamedItem;
import app.ranking.WeightedEntry;
import app.track.KeyedEntry;
import app.track.TimedEntry;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind){
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result = 0;
        switch (this.kind){
            case 0:
                File file = (File) first;
                File otherFile = (File) second;
                int startValue = LogFileActivity.START_VALUE;
                // Newest file first
                return Long.compare(otherFile.lastModified(), file.lastModified());
            case 1:
                return Folder.a((com.jieli.filebrowse.bean.File) first, (com.jieli.filebrowse.bean.File) second);
            case 2:
                WeightedEntry entry = (WeightedEntry) first;
                // Kind 2 sorts by weight, highest first: weights 5 and 9 give Integer.compare(9,
                // 5) = 1, so the 9 sorts ahead.
                return Integer.compare(((WeightedEntry) second).weight, entry.weight);
            case 3:
                byte[] bytes = (byte[]) first;
                byte[] otherBytes = (byte[]) second;

                // Kind 3 orders byte arrays by length, shorter first, and compares equal-length
                // arrays byte by byte as signed values; {1,2} vs {1,5} gives 2 - 5 = -3, and a
                // byte of -128 sorts before 0.
                if (bytes.length == otherBytes.length) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        byte otherValue = otherBytes[i];
                        if (value != otherValue) {
                            return value - otherValue;
                        }
                    }
                    return result;
                }
                result = bytes.length - otherBytes.length;
                return result;
            case 4:
                Constructor constructor = (Constructor) first;
                Constructor otherConstructor = (Constructor) second;
                int parameterCount = constructor.getParameterCount();
                // Kind 4 puts constructors with more parameters first.
                return Integer.compare(otherConstructor.getParameterCount(), parameterCount);
            case 5:
                KeyedEntry keyed = (KeyedEntry) first;
                KeyedEntry otherKeyed = (KeyedEntry) second;
                // Kind 5 is ascending by the key's order; kind 6 is ascending by time.
                return Integer.compare(keyed.key.order, otherKeyed.key.order);
            case 6:
                TimedEntry timed = (TimedEntry) first;
                TimedEntry otherTimed = (TimedEntry) second;
                return Long.compare(timed.time, otherTimed.time);
            case 7:
                Size size = (Size) first;
                Size otherSize = (Size) second;
                // Kind 7 multiplies as long so that width times height cannot overflow int, then
                // reduces the difference to -1, 0 or 1; 1920x1080 vs 1280x720 gives 2073600 -
                // 921600 > 0, so 1.
                return Long.signum((long) size.getWidth() * size.getHeight()
                        - (long) otherSize.getWidth() * otherSize.getHeight());
            case 8:
                Format format = (Format) first;
                // Kind 8 puts higher bitrates first by subtracting the first bitrate from the
                // second.
                return ((Format) second).bitrate - format.bitrate;
            case 9:
                Integer number = (Integer) first;
                Integer otherNumber = (Integer) second;
                // -1 sorts before every other value
                if (number.intValue() == -1) {
                    // Two -1 values compare equal because result keeps its initial 0.
                    if (otherNumber.intValue() != -1) {
                        result = -1;
                    }
                } else if (otherNumber.intValue() == -1) {
                    result = 1;
                } else {
                    // Other pairs use the plain difference for ascending order; 3 and 7 give -4.
                    result = number.intValue() - otherNumber.intValue();
                }
                return result;
            case 10:
                Integer languageId = (Integer) first;
                Integer otherLanguageId = (Integer) second;
                int[] weights = LanguageWeights.weights;
                return 0;
            case 11:
                LocalMedia media = (LocalMedia) first;
                LocalMedia otherMedia = (LocalMedia) second;
                long time = media.getDateAddedTime();
                // Kind 11 puts the most recently added media first.
                return Long.compare(otherMedia.getDateAddedTime(), time);
            case 12:
                LocalMediaFolder folder = (LocalMediaFolder) first;
                LocalMediaFolder otherFolder = (LocalMediaFolder) second;
                // Kind 12 puts folders with more items first, but treats the pair as equal when
                // either folder's data is null.
                if (folder.getData() != null && otherFolder.getData() != null) {
                    int count = folder.getFolderTotalNum();
                    result = Integer.compare(otherFolder.getFolderTotalNum(), count);
                }
                return result;
            case 13:
                Candidate candidate = (Candidate) first;
                Candidate otherCandidate = (Candidate) second;
                // Kind 13 is ascending by priority; kind 14 is ascending by score through
                // Float.compare, which places NaN above every number and -0.0 below 0.0.
                return candidate.priority - otherCandidate.priority;
            case 14:
                Candidate scored = (Candidate) first;
                Candidate otherScored = (Candidate) second;
                return Float.compare(scored.score, otherScored.score);
            default:
                NamedItem item = (NamedItem) first;
                NamedItem otherItem = (NamedItem) second;
                // Any other kind sorts by name with String.compareTo, which compares UTF-16 code
                // units case-sensitively, so "Zebra" comes before "apple".
                return item.name.compareTo(otherItem.name);
        }
    }
}
