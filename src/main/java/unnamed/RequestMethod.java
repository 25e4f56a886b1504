package unnamed;

/**
 * The HTTP method of a BaseObjectApi request.
 */
public enum RequestMethod {
    GET, POST, PUT, DELETE
}
