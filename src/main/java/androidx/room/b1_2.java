package androidx.room;

/** Room's RoomOpenHelper.ValidationResult under the name the AI database's schema check returns. */
public class b1_2 extends RoomOpenHelper.ValidationResult {

    public b1_2(boolean valid, String expectedFoundMessage) {
        super(valid, expectedFoundMessage);
    }
}
