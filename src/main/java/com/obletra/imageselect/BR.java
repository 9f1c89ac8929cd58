/*
 * Provides the variable ids that the binding classes in this package compare against in
 * setVariable, with the same names and numbers as the table in com.obletra.bind. Each id is a
 * compile-time constant, so a test such as BR.title == variableId is compiled against the number
 * 73 rather than looked up by name.
 */
package com.obletra.imageselect;

public class BR {
  /**
   * Only _all uses 0; neither setVariable method shown here tests for it, so passing 0 to either
   * one returns false.
   */
  public static final int _all = 0;
  public static final int accept = 1;
  public static final int acceptNum = 2;
  public static final int address = 3;
  public static final int againP = 4;
  public static final int alter = 5;
  public static final int before = 6;
  public static final int behavior = 7;
  public static final int benchmark = 8;
  public static final int bonus = 9;
  public static final int check = 10;
  public static final int child = 11;
  public static final int click = 12;
  public static final int code = 13;
  public static final int contact = 14;
  public static final int content = 15;
  public static final int data = 16;
  public static final int day = 17;
  public static final int desc = 18;
  public static final int end = 19;
  public static final int endTime = 20;
  public static final int event = 21;
  public static final int exam = 22;
  public static final int folder = 23;
  public static final int format = 24;
  public static final int function = 25;
  public static final int grade = 26;
  public static final int hint = 27;
  public static final int image = 28;
  public static final int images = 29;
  public static final int info = 30;
  public static final int isAudit = 31;
  public static final int isCheck = 32;
  public static final int isCommented = 33;
  public static final int isDay = 34;
  public static final int isOwner = 35;
  public static final int isTotal = 36;
  public static final int layout = 37;
  public static final int lecture = 38;
  public static final int map = 39;
  public static final int message = 40;
  public static final int moral = 41;
  /**
   * name (42) is one of four ids that ActivityImageListBinding.setVariable accepts, together with
   * right (56), size (61) and title (73); it sets the folder label text.
   */
  public static final int name = 42;
  public static final int newP = 43;
  public static final int news = 44;
  public static final int notice = 45;
  public static final int num = 46;
  public static final int oldP = 47;
  public static final int password = 48;
  public static final int passwordAgain = 49;
  public static final int phone = 50;
  public static final int process = 51;
  public static final int receiver = 52;
  public static final int remark = 53;
  public static final int reminder = 54;
  public static final int repeat = 55;
  public static final int right = 56;
  public static final int score = 57;
  public static final int search = 58;
  public static final int section = 59;
  public static final int should = 60;
  /**
   * size (61) is the only one of those four that carries an Integer; the binding casts it, so
   * passing a String under this id throws ClassCastException.
   */
  public static final int size = 61;
  public static final int start = 62;
  public static final int startTime = 63;
  public static final int student = 64;
  public static final int subject = 65;
  public static final int suggestion = 66;
  public static final int teacher = 67;
  public static final int text = 68;
  public static final int texts = 69;
  public static final int theme = 70;
  public static final int time = 71;
  public static final int tip = 72;
  /**
   * title (73) is the only id that ActivityShowBigImageBinding recognises; any other id makes its
   * setVariable return false without storing anything.
   */
  public static final int title = 73;
  public static final int titleActive = 74;
  public static final int titleAudit = 75;
  public static final int titleRemark = 76;
  public static final int toNum = 77;
  public static final int toastTitle = 78;
  public static final int total = 79;
  public static final int type = 80;
  public static final int url = 81;
  public static final int user = 82;
  public static final int visible = 83;
  /**
   * Highest id is 84. The names and numbers mirror com.obletra.bind.BR exactly; renumbering only
   * one of the two would make the same id mean different variables.
   */
  public static final int wage = 84;
}
