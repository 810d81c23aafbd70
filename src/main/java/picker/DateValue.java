package picker;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

/** A wheel-picker date (year, month from 1, day) under the name the date dialog uses. */
public class DateValue extends DateEntity {
}
