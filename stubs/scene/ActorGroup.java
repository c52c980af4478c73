// Stand-in for libGDX's Group under the project's second readable name.
package scene;

public class ActorGroup extends Group {
}
