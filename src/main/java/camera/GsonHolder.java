package camera;

import com.google.gson.j_2;

public abstract class GsonHolder {

    /**
     * One shared instance, created when the class is first loaded.
     */
    public static final j_2 gson = new j_2();
}
