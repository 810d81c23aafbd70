// Stand-in for PictureSelector's selector fragment under its minified name (a de.c_2), used by VariantHolder.
package yd;

public interface q_2 extends de.c_2 {
}
