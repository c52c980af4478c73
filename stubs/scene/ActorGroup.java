// Stand-in for libGDX's Group under the project's second readable name.
package scene;

public class ActorGroup extends o0.e_2 {
}
