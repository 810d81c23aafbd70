package controller;

/** A reference to the screen controller a popup reports to (target; null when detached). */
public class ControllerRef {
    public Object target;
}
