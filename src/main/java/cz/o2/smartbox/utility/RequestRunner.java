package cz.o2.smartbox.utility;

/**
 * Runs the requests of one component of the older generation. Only its construction is called by
 * the classes in the build; the classes that ran requests through it stay out of the build.
 */
public class RequestRunner {
}
