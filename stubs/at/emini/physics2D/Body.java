/*
 * Stand-in for at.emini.physics2D.Body (the emini Physics2D engine is served by no registry):
 * one body of a world, simulated by JBox2D. Positions are fixed-point pixels, y pointing down.
 */
package at.emini.physics2D;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;

import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

public class Body {
    final org.jbox2d.dynamics.Body box;
    private final org.jbox2d.dynamics.World world;
    private final int id;
    private final Shape shape;

    /**
     * A body from one line of a world file:
     * shapeId static|dynamic|moving|sensor box x y width height [angleDeg [spinDegPerSecond]]
     * or shapeId static|dynamic|moving|sensor circle x y radius.
     */
    Body(org.jbox2d.dynamics.World world, int id, String[] f) {
        this.world = world;
        this.id = id;
        BodyDef def = new BodyDef();
        def.type = f[1].equals("dynamic") ? BodyType.DYNAMIC
                : f[1].equals("moving") ? BodyType.KINEMATIC : BodyType.STATIC;
        def.position.set(number(f[3]), number(f[4]));
        def.angularDamping = 1f;
        FixtureDef fixture = new FixtureDef();
        fixture.isSensor = f[1].equals("sensor");
        fixture.density = 1f;
        fixture.friction = 0.6f;
        fixture.restitution = 0.2f;
        int radiusSquare;
        if (f[2].equals("circle")) {
            CircleShape circle = new CircleShape();
            circle.m_radius = number(f[5]);
            fixture.shape = circle;
            radiusSquare = Integer.parseInt(f[5]) * Integer.parseInt(f[5]);
        } else {
            PolygonShape polygon = new PolygonShape();
            polygon.setAsBox(number(f[5]) / 2, number(f[6]) / 2);
            fixture.shape = polygon;
            radiusSquare = (Integer.parseInt(f[5]) * Integer.parseInt(f[5])
                    + Integer.parseInt(f[6]) * Integer.parseInt(f[6])) / 4;
            def.angle = f.length > 7 ? (float) Math.toRadians(Integer.parseInt(f[7])) : 0;
            def.angularVelocity = f.length > 8 ? (float) Math.toRadians(Integer.parseInt(f[8])) : 0;
        }
        shape = new Shape(Integer.parseInt(f[0]), radiusSquare);
        box = world.createBody(def);
        box.createFixture(fixture);
    }

    /** A number of pixels in JBox2D metres. */
    private static float number(String pixels) {
        return Integer.parseInt(pixels) / World.SCALE;
    }

    private static FXVector toFX(Vec2 metres) {
        return new FXVector((int) (metres.x * World.SCALE * FXUtil.ONE_FX),
                (int) (metres.y * World.SCALE * FXUtil.ONE_FX));
    }

    private static Vec2 toMetres(FXVector v) {
        return new Vec2(v.xFX / World.SCALE / FXUtil.ONE_FX, v.yFX / World.SCALE / FXUtil.ONE_FX);
    }

    public Shape shape() {
        return shape;
    }

    public int getId() {
        return id;
    }

    public FXVector positionFX() {
        return toFX(box.getPosition());
    }

    public void setDynamic(boolean dynamic) {
        synchronized (world) {
            box.setType(dynamic ? BodyType.DYNAMIC : BodyType.STATIC);
        }
    }

    /** The corners of a box as it stands now, clockwise from the top left. */
    public FXVector[] getVertices() {
        PolygonShape polygon = (PolygonShape) box.getFixtureList().getShape();
        FXVector[] vertices = new FXVector[polygon.getVertexCount()];
        for (int i = 0; i < vertices.length; i++) {
            vertices[i] = toFX(box.getWorldPoint(polygon.getVertex(i)));
        }
        return vertices;
    }

    public void setRotationDeg(int degrees) {
        synchronized (world) {
            box.setTransform(box.getPosition(), (float) Math.toRadians(degrees));
        }
    }

    /** Moves the body by the vector over the next timestep, carrying along what rests on it. */
    public void translate(FXVector v, int timestepFX) {
        synchronized (world) {
            box.setLinearVelocity(toMetres(v).mul((float) FXUtil.ONE_FX / timestepFX));
        }
    }

    /** Changes the body's velocity by the vector, in pixels a second. */
    public void applyMomentum(FXVector v) {
        synchronized (world) {
            box.applyLinearImpulse(toMetres(v).mul(box.getMass()), box.getWorldCenter());
        }
    }
}
