package callback;

/** Told when a finished recording has been saved (RecordViewModel.startRecording hands it to SaveRecordTask kind 0). */
public interface SaveCallback {
}
