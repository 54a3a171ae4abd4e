package unnamed;

/** An ad event handed to AdListener.onEvent and ResultListener3.onResult. */
public class AdEvent {
}
