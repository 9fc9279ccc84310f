package fm.mumo.music;

/** Class for triggering the databinder creation */
public class DataBindingTriggerClass {}
