// Stand-in for PictureSelector's system-picker fragment (PictureSelectorSystemFragment), used by TypeDispatcher (acceptUris).
package gallery;

import selector.SelectorHost;

public class SelectorFragment extends SelectorHost {
}
