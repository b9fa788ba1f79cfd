// Stand-in for ObjectBox 1.x io.objectbox.ModelBuilder: collects the model that MyObjectBox.getModel()
// declares and encodes it as text lines ("E:entity=id", "P:entity.prop=id,type,flags",
// "R:entity.relation=relationId,targetEntityId"), which BoxStore checks the *_ classes against.
// Uids are not needed in memory and are dropped.
package io.objectbox;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class ModelBuilder {
    private final StringBuilder text = new StringBuilder();

    /**
     * These drop their arguments in this stub, while ObjectBox writes the last ids and uids into
     * the model it builds.
     */
    public ModelBuilder lastEntityId(int id, long uid) { return this; }
    public ModelBuilder lastIndexId(int id, long uid) { return this; }
    public ModelBuilder lastRelationId(int id, long uid) { return this; }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return text.toString().getBytes(Charset.forName("UTF-8"));
    }

    static void check(boolean ok, String message) {
        if (!ok) throw new IllegalStateException("ObjectBox model: " + message);
    }

    public class EntityBuilder {
        private final String name;
        private final List<PropertyBuilder> properties = new ArrayList<>();
        private int id;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) { return this; }
        /**
         * Entity flags are dropped here too, unlike ObjectBox, which keeps them in the model.
         */
        public EntityBuilder flags(int flags) { return this; }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder();
            property.name = name;
            property.type = type;
            properties.add(property);
            return property;
        }

        public EntityBuilder relation(String name, int relationId, long relationUid, int targetEntityId, long targetEntityUid) {
            text.append("R:").append(this.name).append('.').append(name).append('=')
                    .append(relationId).append(',').append(targetEntityId).append('\n');
            return this;
        }

        public ModelBuilder entityDone() {
            text.append("E:").append(name).append('=').append(id).append('\n');
            for (PropertyBuilder p : properties) {
                text.append("P:").append(name).append('.').append(p.name).append('=')
                        .append(p.id).append(',').append(p.type).append(',').append(p.flags).append('\n');
            }
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        String name;
        int type;
        int id;
        int flags;

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
