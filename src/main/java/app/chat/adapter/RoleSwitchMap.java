/*
 * Lookup array by Role ordinal for switches on Role: Role.B maps to 1, every other role to 0.
 */
package app.chat.adapter;

import com.selviro.ai.constant.Role;

public abstract class RoleSwitchMap {
   public static final int[] $SwitchMap$com$selviro$ai$constant$Role = new int[Role.values().length];

   static {
      try {
         $SwitchMap$com$selviro$ai$constant$Role[Role.B.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
   }
}
